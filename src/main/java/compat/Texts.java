package compat;

/** String concatenation of its parts under the name the code calls. */
public final class Texts {

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
