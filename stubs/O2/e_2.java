// Stand-in for navigation's named argument (NamedNavArgument), also its builder: type "string" or "int",
// an optional default value.
package O2;

public final class e_2 {
    public final String name;
    public String type = "string";
    public Object defaultValue;

    public e_2(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDefaultValue(Object value) {
        this.defaultValue = value;
    }

    Object parse(String raw) {
        return "int".equals(type) ? (Object) Integer.valueOf(Integer.parseInt(raw)) : raw;
    }
}
