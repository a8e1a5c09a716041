package org.velnovio.wirelessapp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class DataLoader {
   // Reads a 26-byte header from the stream and parses it into a registry.
   public static ComponentRegistry parse(InputStream stream, boolean flag) throws IOException {
      ComponentRegistry registry = new ComponentRegistry();
      byte[] buffer = null;
      RecordParser parser = null;
      if (Integer.parseInt("0") == 0) {
         buffer = new byte[26];
      }

      stream.read(buffer, 0, 26);
      if (Integer.parseInt("0") == 0) {
         parser = new RecordParser();
      }

      ByteBufferReader reader = new ByteBufferReader(buffer);
      parser.read(reader, registry);
      return registry;
   }

   public static ComponentRegistry parseFile(File file) throws IOException {
      ComponentRegistry registry = new ComponentRegistry();
      RandomAccessFile randomAccessFile = new RandomAccessFile(file, "");
      try {
         RecordParser parser = new RecordParser();
         FileByteSource source = new FileByteSource(randomAccessFile);
         parser.read(source, registry);
      } finally {
         randomAccessFile.close();
      }

      return registry;
   }
}
