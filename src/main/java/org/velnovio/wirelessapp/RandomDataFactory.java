/*
 * Produces pseudo-random data of a requested byte count, either written into a file from
 * StorageFiles or returned as an array. Both methods fill full CHUNK_SIZE blocks and then one
 * shorter remainder block.
 */
package org.velnovio.wirelessapp;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

public class RandomDataFactory {
    public static final int CHUNK_SIZE = 8000 * 8;


    /**
     * chunkCount is a length in bytes: 150000 gives two 64000-byte writes plus a 22000-byte
     * remainder. The returned file is left positioned at its end, so a reader must seek first.
     */
    public static RandomAccessFile createRandomFile(int chunkCount) throws IOException {
        Random random = new Random();
        File file = StorageFiles.getDefaultFile();
        file.createNewFile();
        RandomAccessFile raf = new RandomAccessFile(file.getAbsolutePath(), StringDecoder.startsWith(-19, "?9"));
        raf.setLength(chunkCount);
        int loop = chunkCount / CHUNK_SIZE;
        int rem = chunkCount % CHUNK_SIZE;

        byte[] buffer = new byte[CHUNK_SIZE];
        for (int i = 0; i < loop; i++) {
            random.nextBytes(buffer);
            raf.write(buffer);
        }
        if (rem > 0) {
            buffer = new byte[rem];
            random.nextBytes(buffer);
            raf.write(buffer);
        }
        return raf;
    }

    /**
     * For 150000, offsets 0 to 127999 come from two chunks and the rest from the remainder; zero
     * returns an empty array, and a negative count throws NegativeArraySizeException.
     */
    public static byte[] randomBytes(int chunkCount) {
        byte[] buffer = new byte[chunkCount];
        int loop = chunkCount / CHUNK_SIZE;
        int rem = chunkCount % CHUNK_SIZE;
        Random random = new Random();
        for (int i = 0; i < loop; i++) {
            byte[] chunk = new byte[CHUNK_SIZE];
            random.nextBytes(chunk);
            System.arraycopy(chunk, 0, buffer, i * CHUNK_SIZE, CHUNK_SIZE);
        }
        if (rem > 0) {
            byte[] chunk = new byte[rem];
            random.nextBytes(chunk);
            System.arraycopy(chunk, 0, buffer, loop * CHUNK_SIZE, rem);
        }
        return buffer;
    }
}
