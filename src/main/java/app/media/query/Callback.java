package app.media.query;

/** Handed to MediaViewModel by its caller; the model itself calls nothing on it. */
public interface Callback {
}
