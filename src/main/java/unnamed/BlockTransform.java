package unnamed;

/**
 * Transforms one block of bytes from input into output.
 */
public interface BlockTransform {
    void transformBlock(byte[] input, byte[] output);
}
