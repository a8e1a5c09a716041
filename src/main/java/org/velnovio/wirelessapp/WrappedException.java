/*
 * Checked exception that keeps its wrapped Throwable in its own field and passes only the message
 * to Exception, so Throwable.getCause stays null and the value comes from getWrappedCause. Each
 * printStackTrace overload prints this exception's trace and then, if a cause is held, a line
 * built by a decode helper and the cause's trace to the same output; toString joins the texts the
 * same way.
 */
package org.velnovio.wirelessapp;

import java.io.PrintStream;
import java.io.PrintWriter;

public class WrappedException extends Exception {

    private static final long serialVersionUID = -9207883813472069925L;
    /**
     * Set once by a constructor and may be null; each method tests it before use.
     */
    private final Throwable cause;

    public WrappedException(String msg) {
        this(msg, null);
    }

    public WrappedException(String msg, Throwable t) {
        super(msg);
        this.cause = t;
    }

    public WrappedException(Throwable t) {
        this(null, t);
    }

    @Override
    public void printStackTrace() {
        super.printStackTrace();

        // parseInt("0") is 0, so the key passed on stays 180.
        int i=180;
        if(Integer.parseInt("0")!=0)i=1;
        if (this.cause != null) {
            System.err.println(StringLookup.decode("98;7qwt~n={g#$27-*(gedg", i));
            this.cause.printStackTrace();
        }
    }

    @Override
    public void printStackTrace(PrintStream ps) {
        super.printStackTrace(ps);

        if (this.cause != null) {
            ps.println(StringLookup.decode("x{zx0459/~:8\"'30,))hdgf", 85));
            this.cause.printStackTrace(ps);
        }
    }

    @Override
    public void printStackTrace(PrintWriter pw) {
        super.printStackTrace(pw);

        if (this.cause != null) {
            // Uses StringDecoder with the key first, unlike StringLookup in the other overloads.
            pw.println(StringDecoder.decode(341, "x{zx0459/~:8\"'30,))hdgf"));
            this.cause.printStackTrace(pw);
        }
    }

    public Throwable getWrappedCause() {
        return this.cause;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        if(Integer.parseInt("0")!=0){
            sb=null;
        }else {
            sb.append(super.toString());
        }
        if (this.cause != null) {
            sb.append("\n");
            int i=2;
            if(Integer.parseInt("0")!=0){
                i=15;
            }else{
                sb.append(StringDecoder.decode(-13, "~yxv>67?)|8&<eqvjkk&*%$"));
            }
            if(i!=0)sb.append("\n");
            sb.append(this.cause.toString());
        }
        return sb.toString();
    }
}
