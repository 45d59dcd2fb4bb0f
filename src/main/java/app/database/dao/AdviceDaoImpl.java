/*
 * Holds the database handle and the prepared SQL for the advices table. It has an
 * insert-or-replace adapter that writes an Advice's five fields into the date, id, title, body and
 * expandable columns, and a statement whose SQL deletes every advice row. AdviceQuery reads the db
 * field of this class to run its select, so reading and writing both go through the handle passed
 * in here.
 */
package app.database.dao;

import a.r.b_2;
import a.r.c_2;
import a.r.i_2;
import a.r.n;
import a.t.a.f.f_2;

import app.data.entity.Advice;
import app.drawable.converter.Converters;

public final class AdviceDaoImpl implements AdviceDao {
    /**
     * Set once from the constructor argument; AdviceQuery reads it to open its cursor.
     */
    public final i_2 db;

    public final c_2<Advice> insertionAdapter;

    public final n clearStatement;

    public AdviceDaoImpl(i_2 database) {
        this.db = database;
        this.insertionAdapter = new c_2<Advice>(database) {
            @Override
            public String c() {
                // OR REPLACE settles a uniqueness conflict by replacing the old row rather than
                // failing the insert.
                return "INSERT OR REPLACE INTO `advices` (`date`,`id`,`title`,`body`,`expandable`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, Advice value) {
                final String _tmp;
                _tmp = Converters.fromDate(value.date);
                if (_tmp == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindString(1, _tmp);
                }
                stmt.b.bindLong(2, value.id);
                if (value.title == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.title);
                }
                if (value.content == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.content);
                }
                final Integer _tmp_1;
                // Maps the nullable flag to the expandable column: true becomes 1, false becomes
                // 0, and null stays null so the next branch binds NULL.
                _tmp_1 = value.flagged == null ? null : (value.flagged ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindLong(5, _tmp_1);
                }
            }
        };
        new b_2<Advice>(database) {
            @Override
            public String c() {
                return "DELETE FROM `advices` WHERE `id` = ?";
            }
        };
        new b_2<Advice>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `advices` SET `date` = ?,`id` = ?,`title` = ?,`body` = ?,`expandable` = ? WHERE `id` = ?";
            }
        };
        this.clearStatement = new n(database) {
            @Override
            public String c() {
                // There is no WHERE clause, so running this removes all rows of advices.
                final String _query = "Delete from advices";
                return _query;
            }
        };
    }




}
