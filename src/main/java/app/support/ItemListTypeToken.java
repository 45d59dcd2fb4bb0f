package app.support;

import app.data.entity.Reply;

import java.util.List;

// Captures the generic type List<Reply> for deserialization
public final class ItemListTypeToken
        extends c.g.c.d0.a_2<List<Reply>> {
}
