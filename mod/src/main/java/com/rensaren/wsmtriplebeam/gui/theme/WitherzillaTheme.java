package com.rensaren.wsmtriplebeam.gui.theme;

/**
 * The Witherzilla colour palette.
 * All values are ARGB ints.
 */
public class WitherzillaTheme {

    // ── Backgrounds ───────────────────────────────────────────────────────────────
    /** Full-screen darkening overlay. */
    public static final int COLOR_BG_DIM          = 0xB3000000;

    /** Main panel fill — near-black gray. */
    public static final int COLOR_PANEL_BG        = 0xFF18181B;

    /** Panel border — pure black. */
    public static final int COLOR_PANEL_BORDER    = 0xFF000000;

    /** Panel highlight edge (top-left bevel). */
    public static final int COLOR_PANEL_HIGHLIGHT = 0xFF2A2A30;

    /** Panel shadow edge (bottom-right bevel). */
    public static final int COLOR_PANEL_SHADOW    = 0xFF0D0D0F;

    // ── Text ──────────────────────────────────────────────────────────────────────
    /** Title / branding text — pure white. */
    public static final int COLOR_TEXT_TITLE      = 0xFFFFFFFF;

    /** Primary body / value text — ghost white. */
    public static final int COLOR_TEXT_PRIMARY    = 0xFFE0E0E0;

    /** Secondary / tooltip text — muted silver. */
    public static final int COLOR_TEXT_SECONDARY  = 0xFFA0A0A5;

    /** Accent / highlighted values — teal glow. */
    public static final int COLOR_ACCENT          = 0xFF14C8C8;
    /** Warning / danger — desaturated red. */
    public static final int COLOR_WARNING         = 0xFFFF5555;

    // ── Standard button states ────────────────────────────────────────────────────
    public static final int BTN_REST_BG  = 0xFF202025;
    /**
     * Each state uses three shades, with _HL lighter and _SH darker than its _BG. In the red
     * channel, for example, they are 0x35 and 0x10 against 0x20.
     */
    public static final int BTN_REST_HL  = 0xFF35353C;
    public static final int BTN_REST_SH  = 0xFF101013;

    /**
     * Hover shades are a few steps lighter than rest. 0x202025 becomes 0x282830, which is +8 in
     * red and green and +11 in blue.
     */
    public static final int BTN_HOVER_BG = 0xFF282830;
    public static final int BTN_HOVER_HL = 0xFF404048;
    public static final int BTN_HOVER_SH = 0xFF121215;

    // ── Primary action button states (teal) ───────────────────────────────────────
    public static final int BTN_PRIMARY_REST_BG  = 0xFF0F5050;
    /**
     * These use the same three-shade layout in teal. Green and blue are equal in every value, so
     * only the brightness changes between shades.
     */
    public static final int BTN_PRIMARY_REST_HL  = 0xFF167575;
    public static final int BTN_PRIMARY_REST_SH  = 0xFF082B2B;

    /**
     * Hover lifts the fill's green and blue from 0x50 to 0x70 and red from 0x0F to 0x14.
     */
    public static final int BTN_PRIMARY_HOVER_BG = 0xFF147070;
    public static final int BTN_PRIMARY_HOVER_HL = 0xFF1D9E9E;
    public static final int BTN_PRIMARY_HOVER_SH = 0xFF0A3333;

    // ── Border ────────────────────────────────────────────────────────────────────
    public static final int BTN_BORDER = 0xFF000000;
}
