package org.velnovio.wirelessapp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ByteListStore implements Serializable {
    private static final long serialVersionUID = 7110175216435025451L;
    private final HashMap<Byte, List<byte[]>> lists = new HashMap<>(10);

    public static ByteListStore load(File store) throws IOException, ClassNotFoundException {
        ObjectInputStream input = null;
        try {
            input = new ObjectInputStream(new FileInputStream(store));
            return (ByteListStore) input.readObject();
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

    public static void save(File store, ByteListStore list) throws IOException {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(store);
            new ObjectOutputStream(output).writeObject(list);
        } finally {
            if (output != null) {
                output.close();
            }
        }
    }

    public void removeList(byte type) {
        try {
            this.lists.remove(Byte.valueOf(type));
        } catch (WirelessFaultI ignored) {
        }
    }

    private final List<byte[]> listFor(byte type) {
        List<byte[]> list;
        byte currentType = type;
        if (this.lists.containsKey(Byte.valueOf(type))) {
            list = this.lists.get(Byte.valueOf(currentType));
        } else {
            list = new ArrayList<>();
            this.lists.put(Byte.valueOf(currentType), list);
        }
        return list;
    }

    public void addItem(byte type, byte[] item) {
        try {
            listFor(type).add(item);
        } catch (WirelessFaultI ignored) {
        }
    }

    public boolean containsKey(byte type) {
        try {
            return this.lists.containsKey(Byte.valueOf(type));
        } catch (WirelessFaultI ignored) {
            return false;
        }
    }

    public int count(byte type) {
        int i;
        try {
            List<byte[]> list = getList(type);
            if (list != null) {
                i = list.size();
            } else {
                i = 0;
            }
            return i;
        } catch (WirelessFaultI ignored) {
            return 0;
        }
    }

    public List<byte[]> getList(byte type) {
        try {
            return this.lists.get(Byte.valueOf(type));
        } catch (WirelessFaultI ignored) {
            return null;
        }
    }

    public void removeAt(byte index, int type) {
        List<byte[]> list = null;
        if (Integer.parseInt("0") == 0) {
            list = this.lists.get(Byte.valueOf(index));
        }
        list.remove(type);
    }

    public byte[] first(byte index) {
        try {
            return getAt(index, 0);
        } catch (WirelessFaultI ignored) {
            return null;
        }
    }

    public Iterable<byte[]> getAll(byte index) {
        try {
            List<byte[]> list = getList(index);
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        } catch (WirelessFaultI ignored) {
            return null;
        }
    }

    public byte[] getAt(byte index, int type) {
        try {
            List<byte[]> list = getList(index);
            if (list == null || list.size() <= type) {
                return null;
            }
            return list.get(type);
        } catch (WirelessFaultI ignored) {
            return null;
        }
    }
}
