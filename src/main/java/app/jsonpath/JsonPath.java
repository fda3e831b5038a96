/*
 * Renders a nesting position as a JSONPath-style string from three parallel per-depth arrays. For
 * each level, stack holds the scope code, pathIndex the current array index and pathName the
 * current member name.
 */
package app.jsonpath;

public abstract class JsonPath {

    public static String buildPath(int depth, int[] stack, String[] pathName, int[] pathIndex) {
        // Only the first depth entries of each array are read, so depth 0 gives just $.
        StringBuilder result = new StringBuilder().append('$');
        // Example: depth 2 with scopes 1 then 3, pathIndex[0] 4 and pathName[1] id gives $[4].id.
        for (int i = 0; i < depth; i++) {
            switch (stack[i]) {
                // array scopes: append the element index
                case 1:
                case 2:
                    result.append('[').append(pathIndex[i]).append(']');
                    break;

                // object scopes: append the member name, if known
                case 3:
                case 4:
                case 5:
                    result.append('.');
                    // A null name still leaves the dot, so a member whose name is not yet known
                    // renders as a trailing dot.
                    if (pathName[i] != null) {
                        result.append(pathName[i]);
                    }
                    break;

                // Scope codes outside 1 to 5 add nothing to the path.
                default:
                    break;
            }
        }
        return result.toString();
    }
}
