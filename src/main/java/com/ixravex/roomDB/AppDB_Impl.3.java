package com.ixravex.roomDB;

import com.ixravex.roomDB.dao.AccountGroupDataDao;
import com.ixravex.roomDB.dao.AccountGroupDataDao_Impl;
import com.ixravex.roomDB.dao.AccountHeadListDataDao;
import com.ixravex.roomDB.dao.AccountHeadListDataDao_Impl;
import com.ixravex.roomDB.dao.AgentSupplierDao;
import com.ixravex.roomDB.dao.AgentSupplierDao_Impl;
import com.ixravex.roomDB.dao.BankDao;
import com.ixravex.roomDB.dao.BankDao_Impl;
import com.ixravex.roomDB.dao.BookByFormDao;
import com.ixravex.roomDB.dao.BookByFormDao_Impl;
import com.ixravex.roomDB.dao.BranchDao;
import com.ixravex.roomDB.dao.BranchDao_Impl;
import com.ixravex.roomDB.dao.CashBookDao;
import com.ixravex.roomDB.dao.CashBookDao_Impl;
import com.ixravex.roomDB.dao.CityDao;
import com.ixravex.roomDB.dao.CityDao_Impl;
import com.ixravex.roomDB.dao.CountryDao;
import com.ixravex.roomDB.dao.CountryDao_Impl;
import com.ixravex.roomDB.dao.EnterpriseDao;
import com.ixravex.roomDB.dao.EnterpriseDao_Impl;
import com.ixravex.roomDB.dao.HOParentBranchDao;
import com.ixravex.roomDB.dao.HOParentBranchDao_Impl;
import com.ixravex.roomDB.dao.LedgerIODao;
import com.ixravex.roomDB.dao.LedgerIODao_Impl;
import com.ixravex.roomDB.dao.MerchantRepTypeDao;
import com.ixravex.roomDB.dao.MerchantRepTypeDao_Impl;
import com.ixravex.roomDB.dao.MpinDao;
import com.ixravex.roomDB.dao.MpinDao_Impl;
import com.ixravex.roomDB.dao.MyAccountDao;
import com.ixravex.roomDB.dao.MyAccountDao_Impl;
import com.ixravex.roomDB.dao.MyBookDao;
import com.ixravex.roomDB.dao.MyBookDao_Impl;
import com.ixravex.roomDB.dao.OpeningBalanceDao;
import com.ixravex.roomDB.dao.OpeningBalanceDao_Impl;
import com.ixravex.roomDB.dao.PaymentModeDao;
import com.ixravex.roomDB.dao.PaymentModeDao_Impl;
import com.ixravex.roomDB.dao.PaymentModeLedgerDao;
import com.ixravex.roomDB.dao.PaymentModeLedgerDao_Impl;
import com.ixravex.roomDB.dao.RegistrationTypeDao;
import com.ixravex.roomDB.dao.RegistrationTypeDao_Impl;
import com.ixravex.roomDB.dao.SbookDataDao;
import com.ixravex.roomDB.dao.SbookDataDao_Impl;
import com.ixravex.roomDB.dao.SbookMonthDataDao;
import com.ixravex.roomDB.dao.SbookMonthDataDao_Impl;
import com.ixravex.roomDB.dao.StateDao;
import com.ixravex.roomDB.dao.StateDao_Impl;
import com.ixravex.roomDB.dao.ViewTransactionStatusDao;
import com.ixravex.roomDB.dao.ViewTransactionStatusDao_Impl;

/**
 * Holds one DAO of each type per database instance. Each is created on first request and then
 * shared by every later caller, so DAOs built here must not keep per-caller state.
 */
public final class AppDB_Impl extends AppDB {
  /**
   * Every DAO field is volatile because the accessors read it without holding the lock. Without
   * volatile, a thread could see a non-null reference before the DAO's constructor writes are
   * visible to it.
   */
  private volatile CashBookDao _cashBookDao;

  private volatile OpeningBalanceDao _openingBalanceDao;

  private volatile BranchDao _branchDao;

  private volatile CountryDao _countryDao;

  private volatile RegistrationTypeDao _registrationTypeDao;

  private volatile StateDao _stateDao;

  private volatile CityDao _cityDao;

  private volatile ViewTransactionStatusDao _viewTransactionStatusDao;

  private volatile HOParentBranchDao _hOParentBranchDao;

  private volatile BankDao _bankDao;

  private volatile PaymentModeDao _paymentModeDao;

  private volatile MpinDao _mpinDao;

  private volatile BookByFormDao _bookByFormDao;

  private volatile SbookDataDao _sbookDataDao;

  private volatile SbookMonthDataDao _sbookMonthDataDao;

  private volatile MyBookDao _myBookDao;

  private volatile MyAccountDao _myAccountDao;

  private volatile AgentSupplierDao _agentSupplierDao;

  private volatile MerchantRepTypeDao _merchantRepTypeDao;

  private volatile LedgerIODao _ledgerIODao;

  private volatile PaymentModeLedgerDao _paymentModeLedgerDao;

  private volatile AccountHeadListDataDao _accountHeadListDataDao;

  private volatile AccountGroupDataDao _accountGroupDataDao;

  private volatile EnterpriseDao _enterpriseDao;

  /**
   * Returns the same CashBookDao on every call. Only the first call, or calls that race with it,
   * take the lock.
   */
  @Override
  public CashBookDao cashBookDao() {
    // The fast path skips locking once the DAO exists, which is every call after the first.
    if (_cashBookDao != null) {
      return _cashBookDao;
    } else {
      // All accessors lock on this database object. First-time creation of different DAOs
      // therefore runs one at a time, though each only contends once.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO while this
        // one waited. Dropping this check would build a second instance, and callers would hold
        // different DAOs.
        if(_cashBookDao == null) {
          // The DAO is bound to this database instance, so it cannot outlive or be moved to
          // another AppDB.
          _cashBookDao = new CashBookDao_Impl(this);
        }
        // Returns the field read under the lock, so a racing thread gets the instance the winner
        // stored.
        return _cashBookDao;
      }
    }
  }

  /**
   * Same lazily built, single-instance pattern as cashBookDao; any change to the locking must be
   * made in every accessor alike.
   */
  @Override
  public OpeningBalanceDao openingBalanceDao() {
    if (_openingBalanceDao != null) {
      return _openingBalanceDao;
    } else {
      synchronized(this) {
        if(_openingBalanceDao == null) {
          _openingBalanceDao = new OpeningBalanceDao_Impl(this);
        }
        return _openingBalanceDao;
      }
    }
  }

  @Override
  public BranchDao branchDao() {
    if (_branchDao != null) {
      return _branchDao;
    } else {
      synchronized(this) {
        if(_branchDao == null) {
          _branchDao = new BranchDao_Impl(this);
        }
        return _branchDao;
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  public RegistrationTypeDao registrationTypeDao() {
    if (_registrationTypeDao != null) {
      return _registrationTypeDao;
    } else {
      synchronized(this) {
        if(_registrationTypeDao == null) {
          _registrationTypeDao = new RegistrationTypeDao_Impl(this);
        }
        return _registrationTypeDao;
      }
    }
  }

  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public ViewTransactionStatusDao viewTransactionStatusDao() {
    if (_viewTransactionStatusDao != null) {
      return _viewTransactionStatusDao;
    } else {
      synchronized(this) {
        if(_viewTransactionStatusDao == null) {
          _viewTransactionStatusDao = new ViewTransactionStatusDao_Impl(this);
        }
        return _viewTransactionStatusDao;
      }
    }
  }

  /**
   * The accessor is named hoParentBranchDao, but the field it fills is _hOParentBranchDao.
   * Renaming one without the other breaks the null checks' pairing.
   */
  @Override
  public HOParentBranchDao hoParentBranchDao() {
    if (_hOParentBranchDao != null) {
      return _hOParentBranchDao;
    } else {
      synchronized(this) {
        if(_hOParentBranchDao == null) {
          _hOParentBranchDao = new HOParentBranchDao_Impl(this);
        }
        return _hOParentBranchDao;
      }
    }
  }

  @Override
  public BankDao bankDao() {
    if (_bankDao != null) {
      return _bankDao;
    } else {
      synchronized(this) {
        if(_bankDao == null) {
          _bankDao = new BankDao_Impl(this);
        }
        return _bankDao;
      }
    }
  }

  @Override
  public PaymentModeDao paymentModeDao() {
    if (_paymentModeDao != null) {
      return _paymentModeDao;
    } else {
      synchronized(this) {
        if(_paymentModeDao == null) {
          _paymentModeDao = new PaymentModeDao_Impl(this);
        }
        return _paymentModeDao;
      }
    }
  }

  @Override
  public MpinDao mpinDao() {
    if (_mpinDao != null) {
      return _mpinDao;
    } else {
      synchronized(this) {
        if(_mpinDao == null) {
          _mpinDao = new MpinDao_Impl(this);
        }
        return _mpinDao;
      }
    }
  }

  @Override
  public BookByFormDao bookByFormDao() {
    if (_bookByFormDao != null) {
      return _bookByFormDao;
    } else {
      synchronized(this) {
        if(_bookByFormDao == null) {
          _bookByFormDao = new BookByFormDao_Impl(this);
        }
        return _bookByFormDao;
      }
    }
  }

  @Override
  public SbookDataDao sbookDataDao() {
    if (_sbookDataDao != null) {
      return _sbookDataDao;
    } else {
      synchronized(this) {
        if(_sbookDataDao == null) {
          _sbookDataDao = new SbookDataDao_Impl(this);
        }
        return _sbookDataDao;
      }
    }
  }

  @Override
  public SbookMonthDataDao sbookMonthDataDao() {
    if (_sbookMonthDataDao != null) {
      return _sbookMonthDataDao;
    } else {
      synchronized(this) {
        if(_sbookMonthDataDao == null) {
          _sbookMonthDataDao = new SbookMonthDataDao_Impl(this);
        }
        return _sbookMonthDataDao;
      }
    }
  }

  @Override
  public MyBookDao myBookDao() {
    if (_myBookDao != null) {
      return _myBookDao;
    } else {
      synchronized(this) {
        if(_myBookDao == null) {
          _myBookDao = new MyBookDao_Impl(this);
        }
        return _myBookDao;
      }
    }
  }

  /**
   * The method name myaccountDao differs in case from the field _myAccountDao. The override must
   * keep the name AppDB declares.
   */
  @Override
  public MyAccountDao myaccountDao() {
    if (_myAccountDao != null) {
      return _myAccountDao;
    } else {
      synchronized(this) {
        if(_myAccountDao == null) {
          _myAccountDao = new MyAccountDao_Impl(this);
        }
        return _myAccountDao;
      }
    }
  }

  @Override
  public AgentSupplierDao agentSupplierDao() {
    if (_agentSupplierDao != null) {
      return _agentSupplierDao;
    } else {
      synchronized(this) {
        if(_agentSupplierDao == null) {
          _agentSupplierDao = new AgentSupplierDao_Impl(this);
        }
        return _agentSupplierDao;
      }
    }
  }

  @Override
  public MerchantRepTypeDao merchantRepTypeDao() {
    if (_merchantRepTypeDao != null) {
      return _merchantRepTypeDao;
    } else {
      synchronized(this) {
        if(_merchantRepTypeDao == null) {
          _merchantRepTypeDao = new MerchantRepTypeDao_Impl(this);
        }
        return _merchantRepTypeDao;
      }
    }
  }

  @Override
  public LedgerIODao ledgerIODao() {
    if (_ledgerIODao != null) {
      return _ledgerIODao;
    } else {
      synchronized(this) {
        if(_ledgerIODao == null) {
          _ledgerIODao = new LedgerIODao_Impl(this);
        }
        return _ledgerIODao;
      }
    }
  }

  @Override
  public PaymentModeLedgerDao paymentModeLedgerDao() {
    if (_paymentModeLedgerDao != null) {
      return _paymentModeLedgerDao;
    } else {
      synchronized(this) {
        if(_paymentModeLedgerDao == null) {
          _paymentModeLedgerDao = new PaymentModeLedgerDao_Impl(this);
        }
        return _paymentModeLedgerDao;
      }
    }
  }

  /**
   * Returns a DAO even though the name lacks the Dao suffix; the name has to match the abstract
   * method in AppDB.
   */
  @Override
  public AccountHeadListDataDao accountHeadListData() {
    if (_accountHeadListDataDao != null) {
      return _accountHeadListDataDao;
    } else {
      synchronized(this) {
        if(_accountHeadListDataDao == null) {
          _accountHeadListDataDao = new AccountHeadListDataDao_Impl(this);
        }
        return _accountHeadListDataDao;
      }
    }
  }

  /**
   * Like accountHeadListData, this name must match AppDB's declaration, not the DAO type.
   */
  @Override
  public AccountGroupDataDao accountGroupData() {
    if (_accountGroupDataDao != null) {
      return _accountGroupDataDao;
    } else {
      synchronized(this) {
        if(_accountGroupDataDao == null) {
          _accountGroupDataDao = new AccountGroupDataDao_Impl(this);
        }
        return _accountGroupDataDao;
      }
    }
  }

  /**
   * Created at most once per AppDB instance, like the other DAOs here; a fresh AppDB starts with
   * all DAO fields null.
   */
  @Override
  public EnterpriseDao enterpriseDao() {
    if (_enterpriseDao != null) {
      return _enterpriseDao;
    } else {
      synchronized(this) {
        if(_enterpriseDao == null) {
          _enterpriseDao = new EnterpriseDao_Impl(this);
        }
        return _enterpriseDao;
      }
    }
  }
}
