/*
 * Holds the database handle, an insert-or-replace adapter for the comment table and a statement
 * whose SQL clears that table. The adapter binds eight placeholders from a Comment. It runs the
 * date through Converters.fromDate and both file lists through Converters.fromList so they are
 * stored as text. CommentQuery reads the db field and reverses these conversions.
 */
package app.database.dao;

import a.r.b_2;
import a.r.c_2;
import a.r.i_2;
import a.r.n;
import a.t.a.f.f_2;

import app.data.entity.Comment;
import app.drawable.converter.Converters;

public final class CommentDaoImpl implements CommentDao {
    public final i_2 db;

    public final c_2<Comment> insertionAdapter;

    public final n clearStatement;

    public CommentDaoImpl(i_2 database) {
        this.db = database;
        this.insertionAdapter = new c_2<Comment>(database) {
            @Override
            public String c() {
                // The column order fixes the placeholder numbers used in the binder below: date is
                // 1, id 2, order_id 3, and so on up to replayfiles at 8.
                return "INSERT OR REPLACE INTO `comment` (`date`,`id`,`order_id`,`comments`,`name`,`is_lawyer`,`requsetfiles`,`replayfiles`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, Comment value) {
                final String _tmp;
                _tmp = Converters.fromDate(value.date);
                if (_tmp == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindString(1, _tmp);
                }
                stmt.b.bindLong(2, value.id);
                stmt.b.bindLong(3, value.orderId);
                if (value.text == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.text);
                }
                // author goes to the name column, and rating, bound as a number, goes to
                // is_lawyer; CommentQuery reads them back the same way.
                if (value.author == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, value.author);
                }
                stmt.b.bindLong(6, value.rating);
                final String _tmp_1;
                // replies is stored in requsetfiles and attachments in replayfiles; a null from
                // fromList binds NULL.
                _tmp_1 = Converters.fromList(value.replies);
                if (_tmp_1 == null) {
                    stmt.b.bindNull(7);
                } else {
                    stmt.b.bindString(7, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = Converters.fromList(value.attachments);
                if (_tmp_2 == null) {
                    stmt.b.bindNull(8);
                } else {
                    stmt.b.bindString(8, _tmp_2);
                }
            }
        };
        new b_2<Comment>(database) {
            @Override
            public String c() {
                return "DELETE FROM `comment` WHERE `id` = ?";
            }
        };
        new b_2<Comment>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `comment` SET `date` = ?,`id` = ?,`order_id` = ?,`comments` = ?,`name` = ?,`is_lawyer` = ?,`requsetfiles` = ?,`replayfiles` = ? WHERE `id` = ?";
            }
        };
        this.clearStatement = new n(database) {
            @Override
            public String c() {
                // This is an unqualified DELETE, so every comment row is removed when it runs.
                final String _query = "Delete from Comment";
                return _query;
            }
        };
    }
}
