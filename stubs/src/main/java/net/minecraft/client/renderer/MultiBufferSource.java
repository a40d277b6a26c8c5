// Stand-in for the game's buffer source; BufferSource counts its batch flushes.
package net.minecraft.client.renderer;

public interface MultiBufferSource {

    class BufferSource implements MultiBufferSource {

        public int flushes;

        /** endBatch */
        public void m_109911_() {
            flushes++;
        }
    }
}
