package player.chunk;

/**
 * Holds a {@link BaseChunk} for loading.
 */
public final class ChunkHolder {

    /**
     * The {@link BaseChunk} to be loaded next.
     */
    public BaseChunk chunk;

    /**
     * Whether the end of the stream has been reached.
     */
    public boolean endOfStream;

    /**
     * Clears the holder.
     */
    public void clear() {
        chunk = null;
        endOfStream = false;
    }

}
