package navconfig;

import O2.I;
import O2.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Builders handed to navArgument (kinds 2-6) and to navigate's options (kinds 7 and 8)
public final class NavArgBuilder implements Function1 {
    public final int kind;

    public NavArgBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                {
                    // ep: an int, 0 when the route leaves it out
                    e_2 argument = (e_2) obj;
                    argument.setType("int");
                    argument.setDefaultValue(0);
                    break;
                }
            case 7:
            case 8:
                {
                    // home and login drop splash from the back stack, so back does not return to it
                    ((I.Options) obj).popUpTo("splash", true);
                    break;
                }
            default:
                {
                    // id, kind and type: strings
                    ((e_2) obj).setType("string");
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
