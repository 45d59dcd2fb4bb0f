package app.support;

import app.data.entity.Reply;

import java.util.List;

// Captures the generic type List<Reply> for deserialization
public final class ItemListTypeToken
        extends com.google.gson.reflect.TypeToken<List<Reply>> {
}
