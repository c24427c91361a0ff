package com.ixravex.roomDB;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.ixravex.roomDB.dao.AccountHeadAssignmentDao;
import com.ixravex.roomDB.dao.AccountHeadAssignmentDao_Impl;
import com.ixravex.roomDB.dao.AccountHeadDao;
import com.ixravex.roomDB.dao.AccountHeadDao_Impl;
import com.ixravex.roomDB.dao.CashBalanceDao;
import com.ixravex.roomDB.dao.CashBalanceDao_Impl;
import com.ixravex.roomDB.dao.DOPDao;
import com.ixravex.roomDB.dao.DOPDao_Impl;
import com.ixravex.roomDB.dao.GullakDao;
import com.ixravex.roomDB.dao.GullakDao_Impl;
import com.ixravex.roomDB.dao.HOBranchDao;
import com.ixravex.roomDB.dao.HOBranchDao_Impl;
import com.ixravex.roomDB.dao.RahebarDao;
import com.ixravex.roomDB.dao.RahebarDao_Impl;
import com.ixravex.roomDB.dao.ReasonReceiptDao;
import com.ixravex.roomDB.dao.ReasonReceiptDao_Impl;
import com.ixravex.roomDB.dao.SubBranchBalanceDao;
import com.ixravex.roomDB.dao.SubBranchBalanceDao_Impl;
import com.ixravex.roomDB.dao.SupplierDao;
import com.ixravex.roomDB.dao.SupplierDao_Impl;
import com.ixravex.roomDB.dao.TransactionStatusDao;
import com.ixravex.roomDB.dao.TransactionStatusDao_Impl;
import com.ixravex.roomDB.dao.UserDao;
import com.ixravex.roomDB.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room database holding the listed tables, with one lazily created DAO per accessor that is shared
 * by all callers of this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Volatile so the unlocked null check in an accessor never sees a DAO reference before its
  // construction is visible. Without it, another thread could get a partly built object. The same
  // applies to every DAO field below.
  private volatile AccountHeadAssignmentDao _accountHeadAssignmentDao;

  private volatile AccountHeadDao _accountHeadDao;

  private volatile CashBalanceDao _cashBalanceDao;

  private volatile DOPDao _dOPDao;

  private volatile GullakDao _gullakDao;

  private volatile HOBranchDao _hOBranchDao;

  private volatile RahebarDao _rahebarDao;

  private volatile ReasonReceiptDao _reasonReceiptDao;

  private volatile SubBranchBalanceDao _subBranchBalanceDao;

  private volatile SupplierDao _supplierDao;

  private volatile TransactionStatusDao _transactionStatusDao;

  private volatile UserDao _userDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so this database has no FTS shadow tables and no views to track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here notify observers of changes, so a new entity table must be added here
    // as well as to clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Gullak","CashBalance","HOBranch","TransactionStatus","DOP","Supplier","AccountHead","SubBranchBalance","Rahebar","ReasonReceipt","CashBook","OpeningBalance","Branch","Country","State","City","ViewTransactionStatus","HOParentBranch","Bank","PaymentMode","AccountHeadCrDr","CashBookOfflineOpenClose","MerchantDayCashIO","DayOpenClose","LastOpenDateBranch","CommonData","UserList","MpinData","BookByForm","SbookData","SbookMonthData","MyBook","OpeningClosingBranchYearMonth","Messages","AccountHeadCrDrDOP","VoucherType","MyAccount","TAGMaster","ImageTags","HelpData","DOPTag","DOPAmount","RegistrationType","AgentSupplier","MerchantRepType","LedgerIO","PaymentModeCashLedger","AccountHeadList","AccountGroupList","AccountSubGroupList","Enterprise","MyBranch");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the deletes and VACUUM below can take a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so the tables are emptied together or, if any statement
      // throws, not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Gullak`");
      _db.execSQL("DELETE FROM `CashBalance`");
      _db.execSQL("DELETE FROM `HOBranch`");
      _db.execSQL("DELETE FROM `TransactionStatus`");
      _db.execSQL("DELETE FROM `DOP`");
      _db.execSQL("DELETE FROM `Supplier`");
      _db.execSQL("DELETE FROM `AccountHead`");
      _db.execSQL("DELETE FROM `SubBranchBalance`");
      _db.execSQL("DELETE FROM `Rahebar`");
      _db.execSQL("DELETE FROM `ReasonReceipt`");
      _db.execSQL("DELETE FROM `CashBook`");
      _db.execSQL("DELETE FROM `OpeningBalance`");
      _db.execSQL("DELETE FROM `Branch`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `State`");
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `ViewTransactionStatus`");
      _db.execSQL("DELETE FROM `HOParentBranch`");
      _db.execSQL("DELETE FROM `Bank`");
      _db.execSQL("DELETE FROM `PaymentMode`");
      _db.execSQL("DELETE FROM `AccountHeadCrDr`");
      _db.execSQL("DELETE FROM `CashBookOfflineOpenClose`");
      _db.execSQL("DELETE FROM `MerchantDayCashIO`");
      _db.execSQL("DELETE FROM `DayOpenClose`");
      _db.execSQL("DELETE FROM `LastOpenDateBranch`");
      _db.execSQL("DELETE FROM `CommonData`");
      _db.execSQL("DELETE FROM `UserList`");
      _db.execSQL("DELETE FROM `MpinData`");
      _db.execSQL("DELETE FROM `BookByForm`");
      _db.execSQL("DELETE FROM `SbookData`");
      _db.execSQL("DELETE FROM `SbookMonthData`");
      _db.execSQL("DELETE FROM `MyBook`");
      _db.execSQL("DELETE FROM `OpeningClosingBranchYearMonth`");
      _db.execSQL("DELETE FROM `Messages`");
      _db.execSQL("DELETE FROM `AccountHeadCrDrDOP`");
      _db.execSQL("DELETE FROM `VoucherType`");
      _db.execSQL("DELETE FROM `MyAccount`");
      _db.execSQL("DELETE FROM `TAGMaster`");
      _db.execSQL("DELETE FROM `ImageTags`");
      _db.execSQL("DELETE FROM `HelpData`");
      _db.execSQL("DELETE FROM `DOPTag`");
      _db.execSQL("DELETE FROM `DOPAmount`");
      _db.execSQL("DELETE FROM `RegistrationType`");
      _db.execSQL("DELETE FROM `AgentSupplier`");
      _db.execSQL("DELETE FROM `MerchantRepType`");
      _db.execSQL("DELETE FROM `LedgerIO`");
      _db.execSQL("DELETE FROM `PaymentModeCashLedger`");
      _db.execSQL("DELETE FROM `AccountHeadList`");
      _db.execSQL("DELETE FROM `AccountGroupList`");
      _db.execSQL("DELETE FROM `AccountSubGroupList`");
      _db.execSQL("DELETE FROM `Enterprise`");
      _db.execSQL("DELETE FROM `MyBranch`");
      // Marked successful only after the last DELETE. An exception before this point makes
      // endTransaction roll every table back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces the WAL content into the main database file before VACUUM, so the freed pages can
      // be reclaimed. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this method runs within an outer
      // transaction, endTransaction has only closed the inner level, so the file is left unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Fast path without locking once the DAO exists. Every accessor below follows the same
    // double-checked pattern.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the first check. Without
        // this second check each would create its own instance.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public GullakDao gullakDao() {
    if (_gullakDao != null) {
      return _gullakDao;
    } else {
      synchronized(this) {
        if(_gullakDao == null) {
          _gullakDao = new GullakDao_Impl(this);
        }
        return _gullakDao;
      }
    }
  }

  @Override
  public CashBalanceDao cashBalanceDao() {
    if (_cashBalanceDao != null) {
      return _cashBalanceDao;
    } else {
      synchronized(this) {
        if(_cashBalanceDao == null) {
          _cashBalanceDao = new CashBalanceDao_Impl(this);
        }
        return _cashBalanceDao;
      }
    }
  }

  @Override
  public HOBranchDao hoBranchDao() {
    if (_hOBranchDao != null) {
      return _hOBranchDao;
    } else {
      synchronized(this) {
        if(_hOBranchDao == null) {
          _hOBranchDao = new HOBranchDao_Impl(this);
        }
        return _hOBranchDao;
      }
    }
  }

  @Override
  public TransactionStatusDao transactionStatusDao() {
    if (_transactionStatusDao != null) {
      return _transactionStatusDao;
    } else {
      synchronized(this) {
        if(_transactionStatusDao == null) {
          _transactionStatusDao = new TransactionStatusDao_Impl(this);
        }
        return _transactionStatusDao;
      }
    }
  }

  @Override
  public DOPDao dopDao() {
    if (_dOPDao != null) {
      return _dOPDao;
    } else {
      synchronized(this) {
        if(_dOPDao == null) {
          _dOPDao = new DOPDao_Impl(this);
        }
        return _dOPDao;
      }
    }
  }

  @Override
  public SupplierDao supplierDao() {
    if (_supplierDao != null) {
      return _supplierDao;
    } else {
      synchronized(this) {
        if(_supplierDao == null) {
          _supplierDao = new SupplierDao_Impl(this);
        }
        return _supplierDao;
      }
    }
  }

  @Override
  public RahebarDao rahebarDao() {
    if (_rahebarDao != null) {
      return _rahebarDao;
    } else {
      synchronized(this) {
        if(_rahebarDao == null) {
          _rahebarDao = new RahebarDao_Impl(this);
        }
        return _rahebarDao;
      }
    }
  }

  @Override
  public ReasonReceiptDao reasonReceiptDao() {
    if (_reasonReceiptDao != null) {
      return _reasonReceiptDao;
    } else {
      synchronized(this) {
        if(_reasonReceiptDao == null) {
          _reasonReceiptDao = new ReasonReceiptDao_Impl(this);
        }
        return _reasonReceiptDao;
      }
    }
  }

  @Override
  public AccountHeadDao accountHeadDao() {
    if (_accountHeadDao != null) {
      return _accountHeadDao;
    } else {
      synchronized(this) {
        if(_accountHeadDao == null) {
          _accountHeadDao = new AccountHeadDao_Impl(this);
        }
        return _accountHeadDao;
      }
    }
  }

  @Override
  public AccountHeadAssignmentDao accountHeadAssignmentDao() {
    if (_accountHeadAssignmentDao != null) {
      return _accountHeadAssignmentDao;
    } else {
      synchronized(this) {
        if(_accountHeadAssignmentDao == null) {
          _accountHeadAssignmentDao = new AccountHeadAssignmentDao_Impl(this);
        }
        return _accountHeadAssignmentDao;
      }
    }
  }

  @Override
  public SubBranchBalanceDao subBranchBalanceDao() {
    if (_subBranchBalanceDao != null) {
      return _subBranchBalanceDao;
    } else {
      synchronized(this) {
        if(_subBranchBalanceDao == null) {
          _subBranchBalanceDao = new SubBranchBalanceDao_Impl(this);
        }
        return _subBranchBalanceDao;
      }
    }
  }
}
