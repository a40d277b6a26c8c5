// Stand-in for one game option's value.
package net.minecraft.client;

public class OptionInstance<T> {

    public T value;

    public OptionInstance(T value) {
        this.value = value;
    }

    /** get */
    public T m_231551_() {
        return value;
    }
}
