/*
 * Links an AddSuppliersViewModel's two ObservableBoolean flags to the add-suppliers views. The
 * constructor maps the inflated hierarchy into a 54-slot array, gives the typed views to the
 * parent class, clears their binding tags and marks everything dirty. Setting the view model, or a
 * change in either observable, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads and re-registers only the observables
 * whose bits are set, and applies the results. Loading drives progressBar visibility. Editable
 * drives save-button visibility and whether inputs, images and switches accept interaction.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixravex.R;

public class FragmentAddSuppliersBindingImpl extends FragmentAddSuppliersBinding {

  /**
   * Passed to mapBindings as null, so no included-layout bindings are mapped into the array.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots for views found by id rather than by binding tag. Their slots, 24
   * to 53, follow the tagged views in slots 0 to 23, so the array size 54 must stay one above the
   * largest slot.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scrollAddSupplier, 24);
    sViewsWithIds.put(R.id.llOfficeBranch, 25);
    sViewsWithIds.put(R.id.tvMainBranch, 26);
    sViewsWithIds.put(R.id.llRepAgent, 27);
    sViewsWithIds.put(R.id.tvRegAgentType, 28);
    sViewsWithIds.put(R.id.tvRegTypeText, 29);
    sViewsWithIds.put(R.id.tvContactName, 30);
    sViewsWithIds.put(R.id.tvContactPhone, 31);
    sViewsWithIds.put(R.id.tvCountry, 32);
    sViewsWithIds.put(R.id.tvState, 33);
    sViewsWithIds.put(R.id.tvCity, 34);
    sViewsWithIds.put(R.id.tvPinCode, 35);
    sViewsWithIds.put(R.id.tvContactEmail, 36);
    sViewsWithIds.put(R.id.ivDocumentRef, 37);
    sViewsWithIds.put(R.id.tvPanCard, 38);
    sViewsWithIds.put(R.id.ivGSTNum, 39);
    sViewsWithIds.put(R.id.tvGSTNumber, 40);
    sViewsWithIds.put(R.id.tvFullAddress, 41);
    sViewsWithIds.put(R.id.ivLogoImg, 42);
    sViewsWithIds.put(R.id.tvLogoImage, 43);
    sViewsWithIds.put(R.id.tvWebsite, 44);
    sViewsWithIds.put(R.id.ivTANNum, 45);
    sViewsWithIds.put(R.id.tvTANNumber, 46);
    sViewsWithIds.put(R.id.llSubscribed, 47);
    sViewsWithIds.put(R.id.tvSubScribed, 48);
    sViewsWithIds.put(R.id.llCheckName, 49);
    sViewsWithIds.put(R.id.tvCheckName, 50);
    sViewsWithIds.put(R.id.llStatus, 51);
    sViewsWithIds.put(R.id.tvStatus, 52);
    sViewsWithIds.put(R.id.swStatus, 53);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * 54 is the size of the bindings array mapBindings fills; each index used in the private
   * constructor must be below it.
   */
  public FragmentAddSuppliersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }
  /**
   * bindings[0] is the root FrameLayout, and slots 1 to 23 are the views carrying binding
   * expressions; btnSave comes from 22 and etMainBranch from 1. The arguments must follow the
   * parent's parameter order exactly. The 2 reserves observable slot 0 for isLoading and slot 1
   * for isEditable, matching updateRegistration and onFieldChange.
   */
  private FragmentAddSuppliersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (com.ixravex.customViews.CustomButton) bindings[22]
      , (com.ixravex.customViews.CustomEditText) bindings[8]
      , (com.ixravex.customViews.CustomEditText) bindings[10]
      , (com.ixravex.customViews.CustomEditText) bindings[4]
      , (com.ixravex.customViews.CustomEditText) bindings[5]
      , (com.ixravex.customViews.CustomEditText) bindings[6]
      , (com.ixravex.customViews.CustomEditText) bindings[15]
      , (com.ixravex.customViews.CustomEditText) bindings[13]
      , (com.ixravex.customViews.CustomEditText) bindings[1]
      , (com.ixravex.customViews.CustomEditText) bindings[11]
      , (com.ixravex.customViews.CustomEditText) bindings[9]
      , (com.ixravex.customViews.CustomEditText) bindings[2]
      , (com.ixravex.customViews.CustomEditText) bindings[3]
      , (com.ixravex.customViews.CustomEditText) bindings[7]
      , (com.ixravex.customViews.CustomEditText) bindings[18]
      , (com.ixravex.customViews.CustomEditText) bindings[17]
      , (android.widget.ImageView) bindings[37]
      , (android.widget.ImageView) bindings[39]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[42]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[45]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.LinearLayout) bindings[49]
      , (android.widget.LinearLayout) bindings[25]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.LinearLayout) bindings[51]
      , (android.widget.LinearLayout) bindings[47]
      , (android.widget.ProgressBar) bindings[23]
      , (android.widget.ScrollView) bindings[24]
      , (androidx.appcompat.widget.SwitchCompat) bindings[21]
      , (androidx.appcompat.widget.SwitchCompat) bindings[53]
      , (androidx.appcompat.widget.SwitchCompat) bindings[20]
      , (com.ixravex.customViews.CustomTextView) bindings[50]
      , (com.ixravex.customViews.CustomTextView) bindings[34]
      , (com.ixravex.customViews.CustomTextView) bindings[36]
      , (com.ixravex.customViews.CustomTextView) bindings[30]
      , (com.ixravex.customViews.CustomTextView) bindings[31]
      , (com.ixravex.customViews.CustomTextView) bindings[32]
      , (com.ixravex.customViews.CustomTextView) bindings[41]
      , (com.ixravex.customViews.CustomTextView) bindings[40]
      , (com.ixravex.customViews.CustomTextView) bindings[43]
      , (com.ixravex.customViews.CustomTextView) bindings[26]
      , (com.ixravex.customViews.CustomTextView) bindings[38]
      , (com.ixravex.customViews.CustomTextView) bindings[35]
      , (com.ixravex.customViews.CustomTextView) bindings[28]
      , (com.ixravex.customViews.CustomTextView) bindings[29]
      , (com.ixravex.customViews.CustomTextView) bindings[33]
      , (com.ixravex.customViews.CustomTextView) bindings[52]
      , (com.ixravex.customViews.CustomTextView) bindings[48]
      , (com.ixravex.customViews.CustomTextView) bindings[46]
      , (com.ixravex.customViews.CustomTextView) bindings[44]
      );
    // Slots 0 to 23 were located through their binding tags, and clearing those tags leaves each
    // view's tag free for other code.
    this.btnSave.setTag(null);
    this.etCity.setTag(null);
    this.etContactEmail.setTag(null);
    this.etContactName.setTag(null);
    this.etContactPhone.setTag(null);
    this.etCountry.setTag(null);
    this.etFullAddress.setTag(null);
    this.etGSTNumber.setTag(null);
    this.etMainBranch.setTag(null);
    this.etPANCard.setTag(null);
    this.etPincode.setTag(null);
    this.etRepAgentType.setTag(null);
    this.etRepType.setTag(null);
    this.etState.setTag(null);
    this.etTANNumber.setTag(null);
    this.etWebsite.setTag(null);
    this.ivGSTNumber.setTag(null);
    this.ivLogoUploader.setTag(null);
    this.ivTANNumber.setTag(null);
    this.ivUploadPanCard.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.swCheckName.setTag(null);
    this.swSubScribed.setTag(null);
    // Stores this binding on the root view so a later bind or lookup on that view can find it.
    setRootTag(root);
    // Forces the first executeBindings to compute every value, because no observable has been
    // registered yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR is enough: 0x8 alone passes both the 0xd and 0xe masks, so
      // both flags are recomputed regardless of which other bits were pending.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means executeBindings has not yet applied some change; the read is locked
    // because setters and listeners write the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // 1 is the only variable id handled. Any other id returns false without touching state, so a
    // caller can tell the variable does not belong to this layout.
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (1 == variableId) {
      setViewModel((com.ixravex.viewModel.AddSuppliersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixravex.viewModel.AddSuppliersViewModel ViewModel) {
    // There is no null check. With a null model, both flags read as false on the next pass, which
    // hides progressBar and btnSave and locks the inputs.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls in both the 0xd and 0xe masks, so a new model re-reads and re-registers both
      // observables.
      mDirtyFlags |= 0x4L;
    }
    // Tells observers of the bindable property with id 1 that the view model has changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, with 0 for isLoading and 1 for
    // isEditable. Returning true asks the base class to schedule a rebind; unknown slots return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelGetIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  // field id 0 means any property changed
  private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
    // Only a whole-value change marks the flag dirty; other field ids are ignored and return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGetIsEditable(androidx.databinding.ObservableBoolean ViewModelGetIsEditable, int fieldId) {
    // Sets 0x2, which lies only in the 0xe mask, so an editable change leaves progressBar
    // untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults never reach a view: each apply block below tests the same mask as the block
    // that computes its values.
    int viewModelGetIsEditableViewVISIBLEViewGONE = 0;
    com.ixravex.viewModel.AddSuppliersViewModel viewModel = mViewModel;
    int viewModelIsLoadingViewVISIBLEViewGONE = 0;
    boolean viewModelGetIsEditableBoolean = false;
    androidx.databinding.ObservableBoolean viewModelIsLoading = null;
    boolean viewModelIsLoadingGet = false;
    androidx.databinding.ObservableBoolean viewModelGetIsEditable = null;

    // 0xf covers every input bit; with nothing pending, both branches are skipped.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is loading change, new model or full invalidate. For example, flags 0x1 pass here
        // but fail 0xe, so only progressBar is updated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Runs even when the observable is null. A new observable replaces the listener on
                // the old one, and null drops the listener for slot 0.
                updateRegistration(0, viewModelIsLoading);


                // A null model or null observable leaves the value false, which maps to GONE
                // below.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModelIsLoadingGet ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe is editable change, new model or full invalidate; flags 0x2 pass here but fail 0xd.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getIsEditable
                    viewModelGetIsEditable = viewModel.getIsEditable();
                }
                // Keeps slot 1 listening to whichever observable the current model returns, so
                // later changes reach onChangeViewModelGetIsEditable.
                updateRegistration(1, viewModelGetIsEditable);


                // A null model or null observable leaves editable false, so btnSave is hidden and
                // the inputs are locked.
                if (viewModelGetIsEditable != null) {
                    // read viewModel.getIsEditable.get()
                    viewModelGetIsEditableBoolean = viewModelGetIsEditable.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelGetIsEditableBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModelGetIsEditableBoolean ? View.VISIBLE : View.GONE
                viewModelGetIsEditableViewVISIBLEViewGONE = ((viewModelGetIsEditableBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Applied only when the editable value was recomputed in this pass, so a loading-only change
    // never resets these views.
    if ((dirtyFlags & 0xeL) != 0) {

        this.btnSave.setVisibility(viewModelGetIsEditableViewVISIBLEViewGONE);
        // The city, country, main-branch, rep-agent-type, rep-type and state inputs are toggled
        // with setEnabled. The other inputs stay enabled and are locked by turning off
        // focusability in both normal and touch mode.
        this.etCity.setEnabled(viewModelGetIsEditableBoolean);
        this.etContactEmail.setFocusable(viewModelGetIsEditableBoolean);
        this.etContactEmail.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        this.etContactName.setFocusable(viewModelGetIsEditableBoolean);
        this.etContactName.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        this.etContactPhone.setFocusable(viewModelGetIsEditableBoolean);
        this.etContactPhone.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        this.etCountry.setEnabled(viewModelGetIsEditableBoolean);
        this.etFullAddress.setFocusable(viewModelGetIsEditableBoolean);
        this.etFullAddress.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        this.etGSTNumber.setFocusable(viewModelGetIsEditableBoolean);
        this.etGSTNumber.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        this.etMainBranch.setEnabled(viewModelGetIsEditableBoolean);
        this.etPANCard.setFocusable(viewModelGetIsEditableBoolean);
        this.etPANCard.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        this.etPincode.setFocusable(viewModelGetIsEditableBoolean);
        this.etPincode.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        this.etRepAgentType.setEnabled(viewModelGetIsEditableBoolean);
        this.etRepType.setEnabled(viewModelGetIsEditableBoolean);
        this.etState.setEnabled(viewModelGetIsEditableBoolean);
        this.etTANNumber.setFocusable(viewModelGetIsEditableBoolean);
        this.etTANNumber.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        this.etWebsite.setFocusable(viewModelGetIsEditableBoolean);
        this.etWebsite.setFocusableInTouchMode(viewModelGetIsEditableBoolean);
        // The upload images and two of the switches lose clickability rather than being hidden or
        // disabled.
        this.ivGSTNumber.setClickable(viewModelGetIsEditableBoolean);
        this.ivLogoUploader.setClickable(viewModelGetIsEditableBoolean);
        this.ivTANNumber.setClickable(viewModelGetIsEditableBoolean);
        this.ivUploadPanCard.setClickable(viewModelGetIsEditableBoolean);
        this.swCheckName.setClickable(viewModelGetIsEditableBoolean);
        this.swSubScribed.setClickable(viewModelGetIsEditableBoolean);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // GONE rather than INVISIBLE, so the progress bar takes no layout space while not loading.
        this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
    }
  }
}
