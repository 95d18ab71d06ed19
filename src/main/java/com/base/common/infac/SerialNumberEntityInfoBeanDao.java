/*
 * Declares the Room access to kaiin_table: a bulk insert, a row count, a full read, a full delete
 * and several existence checks. The checks match rows by serialNumber, serialNumber2, cpu_id,
 * orderNumber and an integer type.
 */
package com.base.common.infac;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.base.common.bean.SerialNumberEntityInfoBean;

import java.util.List;

@Dao
public interface SerialNumberEntityInfoBeanDao {

    /**
     * Returns one row id per inserted bean, in list order.
     */
    @Insert
    List<Long> insertAll(List<SerialNumberEntityInfoBean> bean);

    @Query("SELECT COUNT(*) FROM kaiin_table")
    int getCount();

    @Query("SELECT * FROM kaiin_table")
    List<SerialNumberEntityInfoBean> getAll();

    /**
     * Matches type 1 rows in three ways: both serials equal the arguments, or serialNumber is
     * blank and serialNumber2 matches, or serialNumber2 is blank and serialNumber matches. The
     * argument need not be blank, so row ('', 'B') matches arguments ('A', 'B').
     */
    @Query("SELECT EXISTS(" +
            "SELECT 1 FROM kaiin_table " +
            "WHERE (serialNumber = :serialNumber AND serialNumber2 = :serialNumber2 AND type = 1) " +
            "   OR ((serialNumber IS NULL OR serialNumber = '') AND serialNumber2 = :serialNumber2 AND type = 1) " +
            "   OR (serialNumber = :serialNumber AND (serialNumber2 IS NULL OR serialNumber2 = '') AND type = 1)" +
            ")")
    boolean exists1(String serialNumber, String serialNumber2);

    /**
     * Unlike exists1, a blank column in a type 0 row matches only a blank argument. Row (NULL,
     * 'B', 'C') matches ('', 'B', 'C') but not ('A', 'B', 'C').
     */
    @Query("SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE (serialNumber = :serialNumber AND serialNumber2 = :serialNumber2 AND cpu_id = :cpu_id AND type = 0) "
            + "OR ((serialNumber IS NULL OR serialNumber = '') AND (:serialNumber IS NULL OR :serialNumber = '') AND serialNumber2 = :serialNumber2 AND cpu_id = :cpu_id AND type = 0) "
            + "OR ((serialNumber2 IS NULL OR serialNumber2 = '') AND (:serialNumber2 IS NULL OR :serialNumber2 = '') AND serialNumber = :serialNumber AND cpu_id = :cpu_id AND type = 0) "
            + "OR ((cpu_id IS NULL OR cpu_id = '') AND (:cpu_id IS NULL OR :cpu_id = '') AND serialNumber = :serialNumber AND serialNumber2 = :serialNumber2 AND type = 0)"
            + ")")
    boolean exists2(String serialNumber, String serialNumber2, String cpu_id);

    @Query("SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE serialNumber2 = :serialNumber2 AND cpu_id = :cpu_id AND type = 3)")
    boolean exists3(String serialNumber2, String cpu_id);

    /**
     * This is a substring match: an empty argument matches every non-null orderNumber, and % or _
     * inside the argument act as wildcards.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE orderNumber LIKE '%' || :orderNumber || '%')")
    boolean existsByOrderNumber(String orderNumber);

    /**
     * Returns the number of matching rows rather than a boolean. A null argument makes its
     * equality test NULL, so it matches no row.
     */
    @Query("SELECT COUNT(*) FROM kaiin_table WHERE serialNumber = :serialNumber AND " +
            "serialNumber2 = :serialNumber2 AND " +
            "cpu_id = :cpu_id AND " +
            "type = :type")
    int exists(String serialNumber, String serialNumber2, String cpu_id, int type);

    @Query("DELETE FROM kaiin_table")
    void deleteAll();
}
