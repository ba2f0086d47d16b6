package app.channel;

import java.util.function.Function;
import kotlinx.coroutines.Deferred;

public final class CategoryStreamMapper implements Function {
    public final CategoryStreamAction action;

    public CategoryStreamMapper(CategoryStreamAction categoryStreamAction) {
        this.action = categoryStreamAction;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws if the action ever returns something other than Deferred.
        return (Deferred) this.action.invoke(obj);
    }
}
