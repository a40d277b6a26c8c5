// Stand-in for the game's text component: literal text, one colour style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {

    public final String text;
    public ChatFormatting style;
    public final List<Component> siblings = new ArrayList<>();

    private Component(String text) {
        this.text = text;
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(text);
    }

    /** withStyle */
    public Component m_130940_(ChatFormatting format) {
        this.style = format;
        return this;
    }

    /** append */
    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The plain text of this part and every appended part. */
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        for (Component c : siblings) out.append(c.getString());
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
