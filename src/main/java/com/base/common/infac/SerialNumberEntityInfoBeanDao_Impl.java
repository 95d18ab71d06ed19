/*
 * Implements the DAO on a RoomDatabase. Every method runs its SQL through DBUtil.performBlocking,
 * which blocks the calling thread until the work is done. Reads pass true then false, marking them
 * read-only and outside a transaction, while the insert and the delete pass false then true. Each
 * query prepares a statement, binds arguments by 1-based position, steps through the rows, maps
 * columns to the result and closes the statement in a finally block, even when binding or reading
 * throws. The insert adapter built in the constructor is the one place that maps a bean's fields
 * to insert columns.
 */
package com.base.common.infac;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.base.common.bean.SerialNumberEntityInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SerialNumberEntityInfoBeanDao_Impl implements SerialNumberEntityInfoBeanDao {
  /**
   * The database that every statement in this class runs on.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertAll call.
   */
  private final EntityInsertAdapter<SerialNumberEntityInfoBean> __insertAdapterOfSerialNumberEntityInfoBean;

  public SerialNumberEntityInfoBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSerialNumberEntityInfoBean = new EntityInsertAdapter<SerialNumberEntityInfoBean>() {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. nullif(?, 0)
        // stores NULL in the id column when the bean's id is 0, while any other id is inserted as
        // given.
        return "INSERT OR ABORT INTO `kaiin_table` (`id`,`serialNumber`,`serialNumber2`,`cpu_id`,`account`,`orderNumber`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SerialNumberEntityInfoBean entity) {
        // Positions 1 to 7 follow the column list of the insert. Each nullable string is bound as
        // NULL explicitly, because bindText takes only a value.
        statement.bindLong(1, entity.getId());
        if (entity.getSerialNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSerialNumber());
        }
        if (entity.getSerialNumber2() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSerialNumber2());
        }
        if (entity.getCpu_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCpu_id());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAccount());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getOrderNumber());
        }
        statement.bindLong(7, entity.getType());
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<SerialNumberEntityInfoBean> bean) {
    // All beans are inserted in one transaction. An exception from any row leaves this method
    // instead of returning the id list.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfSerialNumberEntityInfoBean.insertAndReturnIdsList(_connection, bean);
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM kaiin_table";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) always yields one row, so the fallback of 0 covers only a statement that yields
        // none. The long count is narrowed to int.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<SerialNumberEntityInfoBean> getAll() {
    final String _sql = "SELECT * FROM kaiin_table";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up once by name before the loop, so the code does not depend
        // on the column order of SELECT *. A missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSerialNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialNumber");
        final int _columnIndexOfSerialNumber2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialNumber2");
        final int _columnIndexOfCpuId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpu_id");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final List<SerialNumberEntityInfoBean> _result = new ArrayList<SerialNumberEntityInfoBean>();
        // Each row becomes a new bean. Text columns are checked with isNull first so SQL NULL
        // stays a Java null, while id and type are read as numbers.
        while (_stmt.step()) {
          final SerialNumberEntityInfoBean _item;
          _item = new SerialNumberEntityInfoBean();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpSerialNumber;
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null;
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber);
          }
          _item.setSerialNumber(_tmpSerialNumber);
          final String _tmpSerialNumber2;
          if (_stmt.isNull(_columnIndexOfSerialNumber2)) {
            _tmpSerialNumber2 = null;
          } else {
            _tmpSerialNumber2 = _stmt.getText(_columnIndexOfSerialNumber2);
          }
          _item.setSerialNumber2(_tmpSerialNumber2);
          final String _tmpCpu_id;
          if (_stmt.isNull(_columnIndexOfCpuId)) {
            _tmpCpu_id = null;
          } else {
            _tmpCpu_id = _stmt.getText(_columnIndexOfCpuId);
          }
          _item.setCpu_id(_tmpCpu_id);
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          _item.setAccount(_tmpAccount);
          final String _tmpOrderNumber;
          if (_stmt.isNull(_columnIndexOfOrderNumber)) {
            _tmpOrderNumber = null;
          } else {
            _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber);
          }
          _item.setOrderNumber(_tmpOrderNumber);
          final int _tmpType;
          // type is stored as a long and narrowed to int for the bean.
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          _result.add(_item);
        }
        // An empty table returns an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean exists1(final String serialNumber, final String serialNumber2) {
    // Each :name reference in the query is its own placeholder, numbered in the order it appears.
    // The four positions therefore take serialNumber, serialNumber2, serialNumber2 and
    // serialNumber.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE (serialNumber = ? AND serialNumber2 = ? AND type = 1)    OR ((serialNumber IS NULL OR serialNumber = '') AND serialNumber2 = ? AND type = 1)    OR (serialNumber = ? AND (serialNumber2 IS NULL OR serialNumber2 = '') AND type = 1))";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null argument is bound as SQL NULL. Every = test against it is then NULL, so the
        // branches that need it match nothing.
        int _argIndex = 1;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        _argIndex = 2;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 3;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 4;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        final boolean _result;
        // EXISTS yields 0 or 1; any nonzero value becomes true.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean exists2(final String serialNumber, final String serialNumber2,
      final String cpu_id) {
    // The query has fifteen placeholders for three arguments, so each argument is bound several
    // times. Positions 1 to 3 serve the exact-match branch, and 4 to 7, 8 to 11 and 12 to 15 serve
    // the three branches that let one blank column match a blank argument.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE (serialNumber = ? AND serialNumber2 = ? AND cpu_id = ? AND type = 0) OR ((serialNumber IS NULL OR serialNumber = '') AND (? IS NULL OR ? = '') AND serialNumber2 = ? AND cpu_id = ? AND type = 0) OR ((serialNumber2 IS NULL OR serialNumber2 = '') AND (? IS NULL OR ? = '') AND serialNumber = ? AND cpu_id = ? AND type = 0) OR ((cpu_id IS NULL OR cpu_id = '') AND (? IS NULL OR ? = '') AND serialNumber = ? AND serialNumber2 = ? AND type = 0))";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        _argIndex = 2;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 3;
        if (cpu_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpu_id);
        }
        _argIndex = 4;
        // Positions 4 and 5 both take serialNumber, once for the IS NULL test and once for the =
        // '' test. Positions 8 and 9 do the same for serialNumber2, and 12 and 13 for cpu_id.
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        _argIndex = 5;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        _argIndex = 6;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 7;
        if (cpu_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpu_id);
        }
        _argIndex = 8;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 9;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 10;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        _argIndex = 11;
        if (cpu_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpu_id);
        }
        _argIndex = 12;
        if (cpu_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpu_id);
        }
        _argIndex = 13;
        if (cpu_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpu_id);
        }
        _argIndex = 14;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        _argIndex = 15;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean exists3(final String serialNumber2, final String cpu_id) {
    // A plain two-column match on type 3 rows. A null argument matches no row, because = against
    // NULL is never true.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE serialNumber2 = ? AND cpu_id = ? AND type = 3)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 2;
        if (cpu_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpu_id);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean existsByOrderNumber(final String orderNumber) {
    // The argument is wrapped in % on both sides. A null orderNumber makes the whole pattern NULL,
    // so the check returns false.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE orderNumber LIKE '%' || ? || '%')";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (orderNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderNumber);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int exists(final String serialNumber, final String serialNumber2, final String cpu_id,
      final int type) {
    // Unlike the exists checks, this counts rows. The result can be any non-negative number, not
    // just 0 or 1.
    final String _sql = "SELECT COUNT(*) FROM kaiin_table WHERE serialNumber = ? AND serialNumber2 = ? AND cpu_id = ? AND type = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        _argIndex = 2;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 3;
        if (cpu_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpu_id);
        }
        _argIndex = 4;
        // type is the only numeric argument and is bound as a long.
        _stmt.bindLong(_argIndex, type);
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM kaiin_table";
    // Deletes every row inside a transaction. The lambda returns null only because performBlocking
    // expects a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list, declaring that this DAO needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
