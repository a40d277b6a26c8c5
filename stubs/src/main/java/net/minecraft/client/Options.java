// Stand-in for the game's options: the render distance in chunks.
package net.minecraft.client;

public class Options {

    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);

    /** renderDistance */
    public OptionInstance<Integer> m_231984_() {
        return renderDistance;
    }
}
