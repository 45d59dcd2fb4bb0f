/*
 * Converts dates and file lists to and from strings for storage. Each from/to pair is the inverse
 * of the other, so text written by one method is read back by its partner.
 */
package app.drawable.converter;

import app.data.entity.Reply;
import app.support.ItemListTypeToken;

import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

/**
 * Column conversions: a date is stored as its milliseconds, a file list as JSON. Null stays null
 * both ways.
 */
public class Converters {

    public static String fromDate(Date date) {
        return date == null ? null : String.valueOf(date.getTime());
    }

    public static Date toDate(String value) {
        // Long.parseLong throws NumberFormatException for text that is not a whole number; "1500"
        // gives the instant 1.5 seconds after the epoch.
        return value == null ? null : new Date(Long.parseLong(value));
    }

    public static String fromList(List<Reply> list) {
        // The same ItemListTypeToken type is used in both directions, so toList reads back JSON
        // with the element type fromList wrote.
        return list == null ? null : new Gson().toJson(list, new ItemListTypeToken().getType());
    }

    public static List<Reply> toList(String value) {
        return value == null ? null : new Gson().fromJson(value, new ItemListTypeToken().getType());
    }
}
