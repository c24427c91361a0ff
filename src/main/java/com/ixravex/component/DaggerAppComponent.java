/*
 * Builds and holds the app's shared object graph: one memoizing provider per app-wide dependency,
 * handed out through accessor methods and through a child component that fills fields in
 * activities and fragments. A caller goes through builder(), must supply a ContextModule, and
 * calls build(), which runs initialize() to link the providers into chains. One chain runs context
 * to cache file to cache to HTTP client to Retrofit to request to service, and another runs
 * context to AppDB to DBHelper. Linking constructs nothing: each object is made on its first get()
 * and then reused for the life of this component. activityComponent(view) creates a fresh
 * ActivityComponentImpl for each view, which reads the parent's providers but keeps its own view
 * and ViewModelFactory. Its inject overloads set a ViewModelFactory on every target and also a
 * SessionManager on all but four.
 */
package com.ixravex.component;

import android.app.Activity;
import android.content.Context;

import com.ixravex.activity.AccountGroupListActivity;
import com.ixravex.activity.AccountGroupListActivity_MembersInjector;
import com.ixravex.activity.AccountHeadListActivity;
import com.ixravex.activity.AccountHeadListActivity_MembersInjector;
import com.ixravex.activity.AgentTypeActivity;
import com.ixravex.activity.AgentTypeActivity_MembersInjector;
import com.ixravex.activity.BranchDetailActivity;
import com.ixravex.activity.BranchDetailActivity_MembersInjector;
import com.ixravex.activity.BranchListActivity;
import com.ixravex.activity.BranchListActivity_MembersInjector;
import com.ixravex.activity.CashbookListActivity;
import com.ixravex.activity.CashbookListActivity_MembersInjector;
import com.ixravex.activity.CustomersActivity;
import com.ixravex.activity.CustomersActivity_MembersInjector;
import com.ixravex.activity.DayCloseActivity;
import com.ixravex.activity.DayCloseActivity_MembersInjector;
import com.ixravex.activity.DifferentListActivity;
import com.ixravex.activity.DifferentListActivity_MembersInjector;
import com.ixravex.activity.DifferentListTwoActivity;
import com.ixravex.activity.DifferentListTwoActivity_MembersInjector;
import com.ixravex.activity.EninInviteActivity;
import com.ixravex.activity.EninInviteActivity_MembersInjector;
import com.ixravex.activity.ForgotPasswordActivity;
import com.ixravex.activity.ForgotPasswordActivity_MembersInjector;
import com.ixravex.activity.ForgotPasswordOtpActivity;
import com.ixravex.activity.ForgotPasswordOtpActivity_MembersInjector;
import com.ixravex.activity.FormListActivity;
import com.ixravex.activity.FormListActivity_MembersInjector;
import com.ixravex.activity.HelpActivity;
import com.ixravex.activity.HelpActivity_MembersInjector;
import com.ixravex.activity.HomeActivity;
import com.ixravex.activity.HomeActivity_MembersInjector;
import com.ixravex.activity.LoginActivity;
import com.ixravex.activity.LoginActivity_MembersInjector;
import com.ixravex.activity.MpinActivity;
import com.ixravex.activity.MpinActivity_MembersInjector;
import com.ixravex.activity.MyAccountsActivity;
import com.ixravex.activity.MyAccountsActivity_MembersInjector;
import com.ixravex.activity.MyAliasesActivity;
import com.ixravex.activity.MyAliasesActivity_MembersInjector;
import com.ixravex.activity.MybookActivity;
import com.ixravex.activity.MybookActivity_MembersInjector;
import com.ixravex.activity.NewAliasesActivity;
import com.ixravex.activity.NewAliasesActivity_MembersInjector;
import com.ixravex.activity.NotificationActivity;
import com.ixravex.activity.NotificationActivity_MembersInjector;
import com.ixravex.activity.OTPActivity;
import com.ixravex.activity.OTPActivity_MembersInjector;
import com.ixravex.activity.PartnersActivity;
import com.ixravex.activity.PartnersActivity_MembersInjector;
import com.ixravex.activity.ProfileActivity;
import com.ixravex.activity.ProfileActivity_MembersInjector;
import com.ixravex.activity.RegisterActivity;
import com.ixravex.activity.RegisterActivity_MembersInjector;
import com.ixravex.activity.RegisterTypeActivity;
import com.ixravex.activity.RegisterTypeActivity_MembersInjector;
import com.ixravex.activity.ResetPasswordActivity;
import com.ixravex.activity.ResetPasswordActivity_MembersInjector;
import com.ixravex.activity.SbookActivity;
import com.ixravex.activity.SbookActivity_MembersInjector;
import com.ixravex.activity.SuppliersActivity;
import com.ixravex.activity.SuppliersActivity_MembersInjector;
import com.ixravex.activity.SyncAllActivity;
import com.ixravex.activity.SyncAllActivity_MembersInjector;
import com.ixravex.activity.TagCreateAndListingActivity;
import com.ixravex.activity.TagCreateAndListingActivity_MembersInjector;
import com.ixravex.activity.TransactionAllActivity;
import com.ixravex.activity.TransactionAllActivity_MembersInjector;
import com.ixravex.activity.TrialBalanceActivity;
import com.ixravex.activity.TrialBalanceActivity_MembersInjector;
import com.ixravex.activity.UserEditActivity;
import com.ixravex.activity.UserEditActivity_MembersInjector;
import com.ixravex.activity.UserListActivity;
import com.ixravex.activity.UserListActivity_MembersInjector;
import com.ixravex.activity.VoucherBookActivity;
import com.ixravex.activity.VoucherBookActivity_MembersInjector;
import com.ixravex.activity.VoucherTypeActivity;
import com.ixravex.activity.VoucherTypeActivity_MembersInjector;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.application.PiggycoinApplication_MembersInjector;
import com.ixravex.fragment.AddAccountGroupFragment;
import com.ixravex.fragment.AddAccountGroupFragment_MembersInjector;
import com.ixravex.fragment.AddAccountHeadFragment;
import com.ixravex.fragment.AddAccountHeadFragment_MembersInjector;
import com.ixravex.fragment.AddAgentTypeFragment;
import com.ixravex.fragment.AddAgentTypeFragment_MembersInjector;
import com.ixravex.fragment.AddRegisterTypeFragment;
import com.ixravex.fragment.AddRegisterTypeFragment_MembersInjector;
import com.ixravex.fragment.AddSuppliersFragment;
import com.ixravex.fragment.AddSuppliersFragment_MembersInjector;
import com.ixravex.fragment.AddUserFragment;
import com.ixravex.fragment.AddUserFragment_MembersInjector;
import com.ixravex.fragment.AddVoucherBookFragment;
import com.ixravex.fragment.AddVoucherBookFragment_MembersInjector;
import com.ixravex.fragment.AddVoucherTypeFragment;
import com.ixravex.fragment.AddVoucherTypeFragment_MembersInjector;
import com.ixravex.fragment.CashDepositBankFragment;
import com.ixravex.fragment.CashDepositBankFragment_MembersInjector;
import com.ixravex.fragment.CashTransferInterBranchFragment;
import com.ixravex.fragment.CashTransferInterBranchFragment_MembersInjector;
import com.ixravex.fragment.CashbookDraftListFragment;
import com.ixravex.fragment.CashbookDraftListFragment_MembersInjector;
import com.ixravex.fragment.CashbookListFragment;
import com.ixravex.fragment.CashbookListFragment_MembersInjector;
import com.ixravex.fragment.CashbookMonthFragment;
import com.ixravex.fragment.CashbookMonthFragment_MembersInjector;
import com.ixravex.fragment.EditOpeningBalanceFragment;
import com.ixravex.fragment.EditOpeningBalanceFragment_MembersInjector;
import com.ixravex.fragment.FormListFragment;
import com.ixravex.fragment.FormListFragment_MembersInjector;
import com.ixravex.fragment.GullakFragment;
import com.ixravex.fragment.GullakFragment_MembersInjector;
import com.ixravex.fragment.MyBookCashBookFragment;
import com.ixravex.fragment.MyBookCashBookFragment_MembersInjector;
import com.ixravex.fragment.MyBookFragment;
import com.ixravex.fragment.MyBookFragment_MembersInjector;
import com.ixravex.fragment.MyLocalFragment;
import com.ixravex.fragment.MyLocalFragment_MembersInjector;
import com.ixravex.fragment.PettyCashFragment;
import com.ixravex.fragment.PettyCashFragment_MembersInjector;
import com.ixravex.fragment.SbookListFragment;
import com.ixravex.fragment.SbookListFragment_MembersInjector;
import com.ixravex.fragment.SbookListMonthFragment;
import com.ixravex.fragment.SbookListMonthFragment_MembersInjector;
import com.ixravex.fragment.SbookTrxFragment;
import com.ixravex.fragment.SbookTrxFragment_MembersInjector;
import com.ixravex.fragment.SupplierBillFragment;
import com.ixravex.fragment.SupplierBillFragment_MembersInjector;
import com.ixravex.fragment.TransactionFragment;
import com.ixravex.fragment.TransactionFragment_MembersInjector;
import com.ixravex.fragment.TransactionSummaryFragment;
import com.ixravex.fragment.TransactionSummaryFragment_MembersInjector;
import com.ixravex.module.ActivityModule;
import com.ixravex.module.ActivityModule_GetViewModelFactoryFactory;
import com.ixravex.module.AppDBModule;
import com.ixravex.module.AppDBModule_ProvideAppDatabaseFactory;
import com.ixravex.module.ContextModule;
import com.ixravex.module.ContextModule_ProvidesContextFactory;
import com.ixravex.module.NetworkModule;
import com.ixravex.module.NetworkModule_ProvideRetrofit$app_releaseFactory;
import com.ixravex.module.NetworkModule_ProvidesCacheFactory;
import com.ixravex.module.NetworkModule_ProvidesCacheFileFactory;
import com.ixravex.module.NetworkModule_ProvidesInterceptorFactory;
import com.ixravex.module.NetworkModule_ProvidesNetworkRequestFactory;
import com.ixravex.module.NetworkModule_ProvidesNetworkServiceFactory;
import com.ixravex.module.NetworkModule_ProvidesOkHttpClientFactory;
import com.ixravex.module.SessionManagerModule;
import com.ixravex.module.SessionManagerModule_ProvideSessionMangerFactory;
import com.ixravex.module.ViewModelFactory;
import com.ixravex.module.ViewModule;
import com.ixravex.module.ViewModule_ProvideViewFactory;
import com.ixravex.networking.NetworkRequest;
import com.ixravex.networking.NetworkService;
import com.ixravex.roomDB.AppDB;
import com.ixravex.roomDB.DBHelper;
import com.ixravex.roomDB.DBHelper_Factory;
import com.ixravex.uiView.BaseView;
import com.ixravex.utils.SessionManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Collections;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from Builder.build(). Each instance owns its
 * own providers, so two components built separately would hold separate SessionManager, AppDB and
 * network objects, not shared ones.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Single SessionManager for this component, derived from the context. The interceptor factory
   * receives this provider and most inject helpers read it, so all of them see one instance.
   */
  private Provider<SessionManager> provideSessionMangerProvider;

  /**
   * Root of the graph: the session manager, the app database and the cache file factories all take
   * this provider, which is why initialize() sets it first.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Room-style database handle built from the context; in this class only dBHelperProvider
   * consumes it.
   */
  private Provider<AppDB> provideAppDatabaseProvider;

  /**
   * DBHelper over the single AppDB; returned by dbHelper() and passed into every
   * ActivityComponentImpl's view-model factory.
   */
  private Provider<DBHelper> dBHelperProvider;

  /**
   * HTTP interceptor whose factory takes the session manager provider, so the session manager must
   * be linked before it.
   */
  private Provider<Interceptor> providesInterceptorProvider;

  /**
   * File for the HTTP cache, derived from the context; consumed only by providesCacheProvider.
   */
  private Provider<File> providesCacheFileProvider;

  /**
   * OkHttp Cache over that file; built once, so every client request shares the same on-disk
   * cache.
   */
  private Provider<Cache> providesCacheProvider;

  /**
   * The one OkHttpClient, combining the interceptor and the cache; its factory takes both
   * providers above.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Retrofit instance over that single client, so every request made through it passes the same
   * interceptor and cache.
   */
  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  /**
   * NetworkRequest produced from the Retrofit instance; an intermediate link read only by
   * providesNetworkServiceProvider.
   */
  private Provider<NetworkRequest> providesNetworkRequestProvider;

  /**
   * End of the network chain; read by networkService() and by each ActivityComponentImpl when it
   * builds its ViewModelFactory.
   */
  private Provider<NetworkService> providesNetworkServiceProvider;

  /**
   * The modules are not kept as fields; they live on only inside the factories that initialize()
   * creates from them.
   */
  private DaggerAppComponent(
      NetworkModule networkModuleParam,
      SessionManagerModule sessionManagerModuleParam,
      ContextModule contextModuleParam,
      AppDBModule appDBModuleParam) {
    initialize(networkModuleParam, sessionManagerModuleParam, contextModuleParam, appDBModuleParam);
  }

  /**
   * Each call returns an independent builder, so module choices made on one never leak into
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new injector on every call, and both maps are empty immutable maps, so it holds no
   * injector factory for any Activity class.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * Order matters: each line reads provider fields assigned on earlier lines, and a factory given
   * a field that is still null would keep that null. For example dBHelperProvider needs
   * provideAppDatabaseProvider, which needs providesContextProvider, so the three are linked in
   * that order. DoubleCheck wraps every factory so get() returns the first created object ever
   * after, using double-checked locking so concurrent first calls still end with one instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SessionManagerModule sessionManagerModuleParam, final ContextModule contextModuleParam,
      final AppDBModule appDBModuleParam) {
    // Linked first because the session manager, the database and the cache file factories on the
    // next lines all take it.
    this.providesContextProvider = DoubleCheck.provider(ContextModule_ProvidesContextFactory.create(contextModuleParam));
    // Needs the context provider from the line above; also needed by the interceptor, so it must
    // precede that line.
    this.provideSessionMangerProvider = DoubleCheck.provider(SessionManagerModule_ProvideSessionMangerFactory.create(sessionManagerModuleParam, providesContextProvider));
    // Database from the context; a first dbHelper() call runs context, then AppDB, then DBHelper
    // through these memoized providers.
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppDBModule_ProvideAppDatabaseFactory.create(appDBModuleParam, providesContextProvider));
    this.dBHelperProvider = DoubleCheck.provider(DBHelper_Factory.create(provideAppDatabaseProvider));
    // Placed after the session manager because its factory takes provideSessionMangerProvider.
    this.providesInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesInterceptorFactory.create(networkModuleParam, provideSessionMangerProvider));
    // Cache file and cache form their own branch of the network chain, independent of the
    // interceptor branch.
    this.providesCacheFileProvider = DoubleCheck.provider(NetworkModule_ProvidesCacheFileFactory.create(networkModuleParam, providesContextProvider));
    this.providesCacheProvider = DoubleCheck.provider(NetworkModule_ProvidesCacheFactory.create(networkModuleParam, providesCacheFileProvider));
    // Both inputs, interceptor and cache, are assigned above; swapping this line upward would
    // capture nulls.
    this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, providesInterceptorProvider, providesCacheProvider));
    // Retrofit depends only on the client, so the whole network stack shares one HTTP client.
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, providesOkHttpClientProvider));
    this.providesNetworkRequestProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkRequestFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
    // Assigned last in the chain; ActivityComponentImpl.initialize() also reads this field, which
    // the private constructor guarantees is set before any activityComponent() call.
    this.providesNetworkServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkServiceFactory.create(networkModuleParam, providesNetworkRequestProvider));
  }

  /**
   * Only installs the activity dispatcher on the application object; the helper's return value is
   * not used.
   */
  @Override
  public void inject(PiggycoinApplication application) {
    injectPiggycoinApplication(application);
  }

  /**
   * First call constructs the context and then the session manager; every later call, and every
   * inject helper, gets that same object.
   */
  @Override
  public SessionManager sessionManager() {
    return provideSessionMangerProvider.get();
  }

  /**
   * First call builds context, AppDB and DBHelper in that order through their memoized providers;
   * later calls return the cached helper.
   */
  @Override
  public DBHelper dbHelper() {
    return dBHelperProvider.get();
  }

  /**
   * A first call runs the whole network chain behind this provider: service takes request, request
   * takes Retrofit, Retrofit takes the client, and the client takes the interceptor (with the
   * session manager and context) and the cache (with its file). Up to nine objects can come into
   * being on that one call, and later calls return the cached service.
   */
  @Override
  public NetworkService networkService() {
    return providesNetworkServiceProvider.get();
  }

  /**
   * Returns the module-supplied context through its memoized provider, the same object every other
   * factory here received.
   */
  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  /**
   * A null view fails with NullPointerException in checkNotNull before anything is built. Every
   * call makes a new subcomponent, so two screens get different ViewModelFactory and BaseView
   * instances but the same SessionManager, DBHelper and NetworkService.
   */
  @Override
  public ActivityComponent activityComponent(ViewModule view) {
    Preconditions.checkNotNull(view);
    return new ActivityComponentImpl(view);
  }

  /**
   * Sets the activity dispatcher, freshly built by getDispatchingAndroidInjectorOfActivity() with
   * no registered factories, and returns the same application object it was given.
   */
  private PiggycoinApplication injectPiggycoinApplication(PiggycoinApplication instance) {
    PiggycoinApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Collects the modules for build(); three are optional and get default instances, while
   * ContextModule must be supplied. Setters may be called repeatedly and the last value wins.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private SessionManagerModule sessionManagerModule;

    private ContextModule contextModule;

    private AppDBModule appDBModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      // checkNotNull throws NullPointerException on null, so passing null cannot reset a module to
      // its default; leaving the setter uncalled does that.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder sessionManagerModule(SessionManagerModule sessionManagerModule) {
      // Same null rule as networkModule; an unset value is replaced by a no-argument
      // SessionManagerModule in build().
      this.sessionManagerModule = Preconditions.checkNotNull(sessionManagerModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      // This is the one module build() cannot default, so skipping this setter makes build() fail.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder appDBModule(AppDBModule appDBModule) {
      // Same null rule; an unset value becomes a no-argument AppDBModule in build().
      this.appDBModule = Preconditions.checkNotNull(appDBModule);
      return this;
    }

    /**
     * Fills in defaults, enforces the context requirement, then constructs the component. Calling
     * build() twice on one builder reuses the same module objects but creates new providers, so
     * the two components hold separate singletons.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (sessionManagerModule == null) {
        this.sessionManagerModule = new SessionManagerModule();
      }
      // Throws IllegalStateException naming ContextModule when it was never set, since the context
      // cannot be created by a default module and three providers depend on it.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (appDBModule == null) {
        this.appDBModule = new AppDBModule();
      }
      return new DaggerAppComponent(networkModule, sessionManagerModule, contextModule, appDBModule);
    }
  }

  /**
   * Inner (non-static) class, so it reads the parent's provider fields directly; the app-wide
   * objects it hands out are the parent's, while the view and factory belong to this subcomponent.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * View for this subcomponent, taken from the ViewModule passed to activityComponent();
     * memoized so the factory always sees one BaseView.
     */
    private Provider<BaseView> provideViewProvider;

    /**
     * Created here with its no-argument constructor rather than supplied by the caller, and a new
     * one exists for each subcomponent.
     */
    private final ActivityModule activityModule = new ActivityModule();

    /**
     * Memoized per subcomponent: every activity or fragment injected through the same
     * ActivityComponentImpl receives the same ViewModelFactory object.
     */
    private Provider<ViewModelFactory> getViewModelFactoryProvider;

    private ActivityComponentImpl(ViewModule viewParam) {
      initialize(viewParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ViewModule viewParam) {
      this.provideViewProvider = DoubleCheck.provider(ViewModule_ProvideViewFactory.create(viewParam));
      this.getViewModelFactoryProvider = DoubleCheck.provider(ActivityModule_GetViewModelFactoryFactory.create(activityModule, providesNetworkServiceProvider, dBHelperProvider, provideViewProvider));
    }

    /**
     * Each inject overload, here and below, only forwards to its private helper and ignores the
     * returned instance.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(DifferentListActivity differentListActivity) {
      injectDifferentListActivity(differentListActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(BranchDetailActivity branchDetailActivity) {
      injectBranchDetailActivity(branchDetailActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(FormListActivity formListActivity) {
      injectFormListActivity(formListActivity);
    }

    @Override
    public void inject(BranchListActivity branchListActivity) {
      injectBranchListActivity(branchListActivity);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    /**
     * Fragments are filled exactly like activities, from the same two providers of this
     * subcomponent.
     */
    @Override
    public void inject(GullakFragment gullakFragment) {
      injectGullakFragment(gullakFragment);
    }

    @Override
    public void inject(CashTransferInterBranchFragment cashTransferInterBranchFragment) {
      injectCashTransferInterBranchFragment(cashTransferInterBranchFragment);
    }

    @Override
    public void inject(CashDepositBankFragment cashDepositBankFragment) {
      injectCashDepositBankFragment(cashDepositBankFragment);
    }

    @Override
    public void inject(FormListFragment formListFragment) {
      injectFormListFragment(formListFragment);
    }

    @Override
    public void inject(PettyCashFragment pettyCashFragment) {
      injectPettyCashFragment(pettyCashFragment);
    }

    @Override
    public void inject(EditOpeningBalanceFragment editOpeningBalanceFragment) {
      injectEditOpeningBalanceFragment(editOpeningBalanceFragment);
    }

    @Override
    public void inject(MyAliasesActivity myAliasesActivity) {
      injectMyAliasesActivity(myAliasesActivity);
    }

    @Override
    public void inject(SyncAllActivity syncAllActivity) {
      injectSyncAllActivity(syncAllActivity);
    }

    @Override
    public void inject(OTPActivity otpActivity) {
      injectOTPActivity(otpActivity);
    }

    @Override
    public void inject(TransactionAllActivity transactionAllActivity) {
      injectTransactionAllActivity(transactionAllActivity);
    }

    /**
     * Forwards to a helper that sets only the view-model factory, with no session manager.
     */
    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity(forgotPasswordActivity);
    }

    @Override
    public void inject(ForgotPasswordOtpActivity forgotPasswordOtpActivity) {
      injectForgotPasswordOtpActivity(forgotPasswordOtpActivity);
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
      injectResetPasswordActivity(resetPasswordActivity);
    }

    @Override
    public void inject(EninInviteActivity eninInviteActivity) {
      injectEninInviteActivity(eninInviteActivity);
    }

    @Override
    public void inject(NotificationActivity notificationActivity) {
      injectNotificationActivity(notificationActivity);
    }

    /**
     * Same forwarding as above; the fragment receives the subcomponent's shared factory.
     */
    @Override
    public void inject(TransactionFragment transactionFragment) {
      injectTransactionFragment(transactionFragment);
    }

    @Override
    public void inject(TransactionSummaryFragment transactionSummaryFragment) {
      injectTransactionSummaryFragment(transactionSummaryFragment);
    }

    @Override
    public void inject(SupplierBillFragment supplierBillFragment) {
      injectSupplierBillFragment(supplierBillFragment);
    }

    @Override
    public void inject(CashbookListActivity cashbookListActivity) {
      injectCashbookListActivity(cashbookListActivity);
    }

    @Override
    public void inject(CashbookListFragment cashbookListFragment) {
      injectCashbookListFragment(cashbookListFragment);
    }

    @Override
    public void inject(CashbookDraftListFragment cashbookDraftListFragment) {
      injectCashbookDraftListFragment(cashbookDraftListFragment);
    }

    @Override
    public void inject(CashbookMonthFragment cashbookMonthFragment) {
      injectCashbookMonthFragment(cashbookMonthFragment);
    }

    @Override
    public void inject(DayCloseActivity dayCloseActivity) {
      injectDayCloseActivity(dayCloseActivity);
    }

    @Override
    public void inject(UserListActivity userListActivity) {
      injectUserListActivity(userListActivity);
    }

    @Override
    public void inject(UserEditActivity userEditActivity) {
      injectUserEditActivity(userEditActivity);
    }

    @Override
    public void inject(HelpActivity helpActivity) {
      injectHelpActivity(helpActivity);
    }

    @Override
    public void inject(MpinActivity mpinActivity) {
      injectMpinActivity(mpinActivity);
    }

    /**
     * Forwarding overload; the helper sets the factory first, then the session manager.
     */
    @Override
    public void inject(AddUserFragment addUserFragment) {
      injectAddUserFragment(addUserFragment);
    }

    @Override
    public void inject(AddAccountHeadFragment addAccountHeadFragment) {
      injectAddAccountHeadFragment(addAccountHeadFragment);
    }

    @Override
    public void inject(AddAccountGroupFragment addAccountGroupFragment) {
      injectAddAccountGroupFragment(addAccountGroupFragment);
    }

    @Override
    public void inject(AccountHeadListActivity accountHeadListActivity) {
      injectAccountHeadListActivity(accountHeadListActivity);
    }

    @Override
    public void inject(AccountGroupListActivity accountGroupListActivity) {
      injectAccountGroupListActivity(accountGroupListActivity);
    }

    @Override
    public void inject(DifferentListTwoActivity differentListTwoActivity) {
      injectDifferentListTwoActivity(differentListTwoActivity);
    }

    @Override
    public void inject(SbookActivity sbookActivity) {
      injectSbookActivity(sbookActivity);
    }

    @Override
    public void inject(SbookListFragment sbookListFragment) {
      injectSbookListFragment(sbookListFragment);
    }

    @Override
    public void inject(SbookTrxFragment sbookTrxFragment) {
      injectSbookTrxFragment(sbookTrxFragment);
    }

    @Override
    public void inject(SbookListMonthFragment sbookListMonthFragment) {
      injectSbookListMonthFragment(sbookListMonthFragment);
    }

    @Override
    public void inject(MybookActivity mybookActivity) {
      injectMybookActivity(mybookActivity);
    }

    @Override
    public void inject(MyBookFragment myBookFragment) {
      injectMyBookFragment(myBookFragment);
    }

    @Override
    public void inject(MyBookCashBookFragment myBookCashBookFragment) {
      injectMyBookCashBookFragment(myBookCashBookFragment);
    }

    @Override
    public void inject(MyLocalFragment myLocalFragment) {
      injectMyLocalFragment(myLocalFragment);
    }

    @Override
    public void inject(MyAccountsActivity myAccountsActivity) {
      injectMyAccountsActivity(myAccountsActivity);
    }

    @Override
    public void inject(NewAliasesActivity newAliasesActivity) {
      injectNewAliasesActivity(newAliasesActivity);
    }

    @Override
    public void inject(TagCreateAndListingActivity tagCreateAndListingActivity) {
      injectTagCreateAndListingActivity(tagCreateAndListingActivity);
    }

    @Override
    public void inject(SuppliersActivity suppliersActivity) {
      injectSuppliersActivity(suppliersActivity);
    }

    @Override
    public void inject(AddSuppliersFragment addSuppliersFragment) {
      injectAddSuppliersFragment(addSuppliersFragment);
    }

    @Override
    public void inject(CustomersActivity customersActivity) {
      injectCustomersActivity(customersActivity);
    }

    @Override
    public void inject(PartnersActivity partnersActivity) {
      injectPartnersActivity(partnersActivity);
    }

    @Override
    public void inject(TrialBalanceActivity trialBalanceActivity) {
      injectTrialBalanceActivity(trialBalanceActivity);
    }

    @Override
    public void inject(RegisterTypeActivity registerTypeActivity) {
      injectRegisterTypeActivity(registerTypeActivity);
    }

    @Override
    public void inject(AgentTypeActivity agentTypeActivity) {
      injectAgentTypeActivity(agentTypeActivity);
    }

    @Override
    public void inject(VoucherTypeActivity voucherTypeActivity) {
      injectVoucherTypeActivity(voucherTypeActivity);
    }

    @Override
    public void inject(VoucherBookActivity voucherBookActivity) {
      injectVoucherBookActivity(voucherBookActivity);
    }

    @Override
    public void inject(AddRegisterTypeFragment addRegisterTypeFragment) {
      injectAddRegisterTypeFragment(addRegisterTypeFragment);
    }

    @Override
    public void inject(AddAgentTypeFragment addAgentTypeFragment) {
      injectAddAgentTypeFragment(addAgentTypeFragment);
    }

    @Override
    public void inject(AddVoucherTypeFragment addVoucherTypeFragment) {
      injectAddVoucherTypeFragment(addVoucherTypeFragment);
    }

    @Override
    public void inject(AddVoucherBookFragment addVoucherBookFragment) {
      injectAddVoucherBookFragment(addVoucherBookFragment);
    }

    /**
     * Factory first, then session manager. The first get() on the factory runs its memoized
     * factory with the network service, DB helper and view providers. Either way, the session
     * manager get returns the single SessionManager shared with the interceptor, so the order here
     * decides only which call does the construction, not which objects the activity ends up
     * holding.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      LoginActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    /**
     * Same two fields as LoginActivity, in the same order; the values come from this
     * subcomponent's providers.
     */
    private DifferentListActivity injectDifferentListActivity(DifferentListActivity instance) {
      DifferentListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      DifferentListActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    /**
     * Order is reversed compared with LoginActivity; because both providers memoize,
     * RegisterActivity still receives exactly the same two objects it would in the other order.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      RegisterActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private BranchDetailActivity injectBranchDetailActivity(BranchDetailActivity instance) {
      BranchDetailActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      BranchDetailActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The home screen gets the same factory object as any other target injected through this
     * subcomponent, since getViewModelFactoryProvider caches its first result.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private FormListActivity injectFormListActivity(FormListActivity instance) {
      FormListActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      FormListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private BranchListActivity injectBranchListActivity(BranchListActivity instance) {
      BranchListActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      BranchListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      ProfileActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Session manager first, then factory, the same pair as the activity helpers.
     */
    private GullakFragment injectGullakFragment(GullakFragment instance) {
      GullakFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      GullakFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private CashTransferInterBranchFragment injectCashTransferInterBranchFragment(CashTransferInterBranchFragment instance) {
      CashTransferInterBranchFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      CashTransferInterBranchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private CashDepositBankFragment injectCashDepositBankFragment(CashDepositBankFragment instance) {
      CashDepositBankFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      CashDepositBankFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private FormListFragment injectFormListFragment(FormListFragment instance) {
      FormListFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      FormListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private PettyCashFragment injectPettyCashFragment(PettyCashFragment instance) {
      PettyCashFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      PettyCashFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Each helper returns the instance it was passed, which would allow chaining, though every
     * inject overload above discards it.
     */
    private EditOpeningBalanceFragment injectEditOpeningBalanceFragment(
        EditOpeningBalanceFragment instance) {
      EditOpeningBalanceFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      EditOpeningBalanceFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private MyAliasesActivity injectMyAliasesActivity(MyAliasesActivity instance) {
      MyAliasesActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      MyAliasesActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private SyncAllActivity injectSyncAllActivity(SyncAllActivity instance) {
      SyncAllActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      SyncAllActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Factory first here; the session manager handed over afterwards is the parent's single cached
     * instance whatever the order.
     */
    private OTPActivity injectOTPActivity(OTPActivity instance) {
      OTPActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      OTPActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private TransactionAllActivity injectTransactionAllActivity(TransactionAllActivity instance) {
      TransactionAllActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      TransactionAllActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only the view-model factory is set here; no session manager is assigned to this class by the
     * component.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Like ForgotPasswordActivity, only the factory is assigned; the session manager provider is
     * not read.
     */
    private ForgotPasswordOtpActivity injectForgotPasswordOtpActivity(
        ForgotPasswordOtpActivity instance) {
      ForgotPasswordOtpActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only the factory is assigned, the same as the other two password screens above.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private EninInviteActivity injectEninInviteActivity(EninInviteActivity instance) {
      EninInviteActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      EninInviteActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      NotificationActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      NotificationActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private TransactionFragment injectTransactionFragment(TransactionFragment instance) {
      TransactionFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      TransactionFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private TransactionSummaryFragment injectTransactionSummaryFragment(
        TransactionSummaryFragment instance) {
      TransactionSummaryFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      TransactionSummaryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The only fragment helper here that assigns just the factory; no session manager is passed.
     */
    private SupplierBillFragment injectSupplierBillFragment(SupplierBillFragment instance) {
      SupplierBillFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private CashbookListActivity injectCashbookListActivity(CashbookListActivity instance) {
      CashbookListActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      CashbookListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Session manager then factory; the list fragment shares both objects with the cashbook list
     * activity when both go through the same subcomponent.
     */
    private CashbookListFragment injectCashbookListFragment(CashbookListFragment instance) {
      CashbookListFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      CashbookListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private CashbookDraftListFragment injectCashbookDraftListFragment(
        CashbookDraftListFragment instance) {
      CashbookDraftListFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      CashbookDraftListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private CashbookMonthFragment injectCashbookMonthFragment(CashbookMonthFragment instance) {
      CashbookMonthFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      CashbookMonthFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Factory first, then session manager, like LoginActivity; whichever get runs first constructs
     * its object.
     */
    private DayCloseActivity injectDayCloseActivity(DayCloseActivity instance) {
      DayCloseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      DayCloseActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private UserListActivity injectUserListActivity(UserListActivity instance) {
      UserListActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      UserListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private UserEditActivity injectUserEditActivity(UserEditActivity instance) {
      UserEditActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      UserEditActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      HelpActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same pair in factory-then-session order; no other member is set by this component.
     */
    private MpinActivity injectMpinActivity(MpinActivity instance) {
      MpinActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      MpinActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private AddUserFragment injectAddUserFragment(AddUserFragment instance) {
      AddUserFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      AddUserFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    /**
     * Factory then session manager, matching the other Add* fragment helpers from here on.
     */
    private AddAccountHeadFragment injectAddAccountHeadFragment(AddAccountHeadFragment instance) {
      AddAccountHeadFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      AddAccountHeadFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private AddAccountGroupFragment injectAddAccountGroupFragment(
        AddAccountGroupFragment instance) {
      AddAccountGroupFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      AddAccountGroupFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private AccountHeadListActivity injectAccountHeadListActivity(AccountHeadListActivity instance) {
      AccountHeadListActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      AccountHeadListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private AccountGroupListActivity injectAccountGroupListActivity(
        AccountGroupListActivity instance) {
      AccountGroupListActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      AccountGroupListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private DifferentListTwoActivity injectDifferentListTwoActivity(
        DifferentListTwoActivity instance) {
      DifferentListTwoActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      DifferentListTwoActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Session manager then factory; the Sbook activity and its three fragments below all receive
     * the same two objects from one subcomponent.
     */
    private SbookActivity injectSbookActivity(SbookActivity instance) {
      SbookActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      SbookActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private SbookListFragment injectSbookListFragment(SbookListFragment instance) {
      SbookListFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      SbookListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private SbookTrxFragment injectSbookTrxFragment(SbookTrxFragment instance) {
      SbookTrxFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      SbookTrxFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private SbookListMonthFragment injectSbookListMonthFragment(SbookListMonthFragment instance) {
      SbookListMonthFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      SbookListMonthFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private MybookActivity injectMybookActivity(MybookActivity instance) {
      MybookActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      MybookActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same pattern as the Sbook group; all four book-related targets get the one cached factory.
     */
    private MyBookFragment injectMyBookFragment(MyBookFragment instance) {
      MyBookFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      MyBookFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private MyBookCashBookFragment injectMyBookCashBookFragment(MyBookCashBookFragment instance) {
      MyBookCashBookFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      MyBookCashBookFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private MyLocalFragment injectMyLocalFragment(MyLocalFragment instance) {
      MyLocalFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      MyLocalFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private MyAccountsActivity injectMyAccountsActivity(MyAccountsActivity instance) {
      MyAccountsActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      MyAccountsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Factory first for this activity, session manager second; the values equal those every other
     * target receives from this subcomponent.
     */
    private NewAliasesActivity injectNewAliasesActivity(NewAliasesActivity instance) {
      NewAliasesActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      NewAliasesActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private TagCreateAndListingActivity injectTagCreateAndListingActivity(
        TagCreateAndListingActivity instance) {
      TagCreateAndListingActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      TagCreateAndListingActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private SuppliersActivity injectSuppliersActivity(SuppliersActivity instance) {
      SuppliersActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      SuppliersActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private AddSuppliersFragment injectAddSuppliersFragment(AddSuppliersFragment instance) {
      AddSuppliersFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      AddSuppliersFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Session manager then factory, the same as the suppliers and partners helpers around it.
     */
    private CustomersActivity injectCustomersActivity(CustomersActivity instance) {
      CustomersActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      CustomersActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    private PartnersActivity injectPartnersActivity(PartnersActivity instance) {
      PartnersActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      PartnersActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Factory first, then session manager; the order carries over through the type and voucher
     * helpers that follow.
     */
    private TrialBalanceActivity injectTrialBalanceActivity(TrialBalanceActivity instance) {
      TrialBalanceActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      TrialBalanceActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private RegisterTypeActivity injectRegisterTypeActivity(RegisterTypeActivity instance) {
      RegisterTypeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      RegisterTypeActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private AgentTypeActivity injectAgentTypeActivity(AgentTypeActivity instance) {
      AgentTypeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      AgentTypeActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private VoucherTypeActivity injectVoucherTypeActivity(VoucherTypeActivity instance) {
      VoucherTypeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      VoucherTypeActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private VoucherBookActivity injectVoucherBookActivity(VoucherBookActivity instance) {
      VoucherBookActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      VoucherBookActivity_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    /**
     * Factory first, then session manager, like every Add* fragment helper that follows.
     */
    private AddRegisterTypeFragment injectAddRegisterTypeFragment(AddRegisterTypeFragment instance) {
      AddRegisterTypeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      AddRegisterTypeFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private AddAgentTypeFragment injectAddAgentTypeFragment(AddAgentTypeFragment instance) {
      AddAgentTypeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      AddAgentTypeFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    private AddVoucherTypeFragment injectAddVoucherTypeFragment(AddVoucherTypeFragment instance) {
      AddVoucherTypeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      AddVoucherTypeFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }

    /**
     * Last helper: factory first, then session manager, both drawn from this subcomponent's
     * memoized providers.
     */
    private AddVoucherBookFragment injectAddVoucherBookFragment(AddVoucherBookFragment instance) {
      AddVoucherBookFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryProvider.get());
      AddVoucherBookFragment_MembersInjector.injectSessionManager(instance, provideSessionMangerProvider.get());
      return instance;
    }
  }
}
