/*
 * Small static helpers: one appends an int and then a string to a builder and returns the
 * builder's full text, e.g. "a" plus 5 and "x" gives "a5x"; another runs a content lambda, then
 * ends a group on the compose context.
 */
package app.events2;

import lambdas.ContentLambda;
import runtime.ComposeContext;
import runtime.LambdaArgument;

public final class StringUtil {
    public static String appendAndBuild(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    // Always throws a NullPointerException.
    public static void fail(int i, int i2, Class cls) {
        throw null;
    }

    public static void invokeAndEnd(int i, ContentLambda contentLambda, LambdaArgument lambdaArgument, ComposeContext composeContext, int i2) {
        contentLambda.invoke(lambdaArgument, composeContext, i);
        composeContext.endGroup(i2);
    }
}
