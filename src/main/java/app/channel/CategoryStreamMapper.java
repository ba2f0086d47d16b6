package app.channel;

import java.util.function.Function;

public final class CategoryStreamMapper implements Function {
    public final CategoryStreamAction action;

    public CategoryStreamMapper(CategoryStreamAction categoryStreamAction) {
        this.action = categoryStreamAction;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws if the action ever returns something other than Q4.G.
        return (Q4.G) this.action.invoke(obj);
    }
}
