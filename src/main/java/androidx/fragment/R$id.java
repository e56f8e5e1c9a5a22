/*
 * Groups fixed integer identifiers as public compile-time constants for other code to reference.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131231037;
    public static final int special_effects_controller_view_tag = 2131231522;
    public static final int visible_removing_fragment_view_tag = 2131231850;

    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private R$id() {}
}
