package bindable;

/**
 * The variable ids under the name the bank form binding imports; they are user.BR's.
 */
public class BR extends user.BR {
}
