// Stand-in for the game's GUI widget: bounds, message, hover and focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {

    /** width, height */
    public int f_93618_, f_93619_;
    private final int x, y;
    private Component message;
    /** isHovered */
    protected boolean f_93622_;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** getX */
    public int m_252754_() {
        return x;
    }

    /** getY */
    public int m_252907_() {
        return y;
    }

    /** isHovered */
    public boolean m_198029_() {
        return f_93622_;
    }

    /** getMessage */
    public Component m_6035_() {
        return message;
    }

    /** setMessage */
    public void m_93666_(Component message) {
        this.message = message;
    }

    /** isFocused */
    public boolean m_93696_() {
        return focused;
    }

    @Override
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    public boolean contains(double px, double py) {
        return px >= x && py >= y && px < x + f_93618_ && py < y + f_93619_;
    }

    /** render: notes whether the mouse is over the widget, then draws it. */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.f_93622_ = contains(mouseX, mouseY);
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    /** renderWidget */
    public abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The game also needs the widget active and visible and the click a valid button, and
        // plays a sound; this stub takes any button on any widget inside its bounds.
        if (!contains(mouseX, mouseY)) return false;
        onClick();
        return true;
    }

    protected void onClick() {
    }
}
