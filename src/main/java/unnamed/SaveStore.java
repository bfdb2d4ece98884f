package unnamed;

import javax.microedition.rms.RecordStore;

// Buffered access to a single-record RecordStore
public final class SaveStore {
    

    /**
     * Holds the whole record in memory; a write past this size throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int bufferSize = 3072; //1024 * 3 = 3072

    private RecordStore store = null;
    private byte[] buffer = null;
    private String storeName = null;
    private int position = 0;
    private int length = 0;


    public SaveStore(String storeName) {
        this.storeName = storeName;
    }    
    /**
     * Removes the references to the RecordStore and the internal buffer.
     */
    public final void close() {
        this.buffer = null;
        this.store = null;
    }    
    /**
     * Write a 4 bytes integer to the buffer.
     */
    public final void writeInt(int value) {
        // Little-endian, low byte first: 0x12345678 is stored as 78 56 34 12.
        buffer[position+0] = (byte)((value & 0xFF) >> 0);
        buffer[position+1] = (byte)((value & 0xFF00) >> 8);
        buffer[position+2] = (byte)((value & 0xFF0000) >> 16);
        buffer[position+3] = (byte)((value & 0xFF000000) >> 24);
        position += 4;
        if(position > length)
            length = position;
    }
    /**
     * Write a 2 bytes short integer to the buffer.
     */
    private void writeShort(short value) {
        buffer[position+0] = (byte)((value & 0xFF) >> 0);
        buffer[position+1] = (byte)((value & 0xFF00) >> 8);
        position += 2;
        if (position > length) {
            length = position;
        }
    }
    /**
     * Write a 1 byte integer to the buffer.
     */
    public final void writeByte(byte value) {
        buffer[position+0] = (byte)((value & 0xFF) >> 0);
        position += 1;
        if (position > length) {
            length = position;
        }
    }    
    /**
     * Writes a string to the buffer.
     */
    public final void writeString(String str) {
        // Stored as a 2-byte little-endian length followed by the bytes in the platform default
        // encoding. An empty string takes just the 2 length bytes.
        byte[] data = str.getBytes();        
        short len = (short) data.length;
        writeShort(len);        
        for (int i = 0; i < len; i++) {
            buffer[position + i] = data[i];
        }
        position += len;
        if (position > length) {
            length = position;
        }
    }
    /**
     * Read a 4-byte integer from the buffer.
     */
    public final int readInt() {
        // Reading past the data returns -1, which looks the same as a stored -1.
        if(position+4 > length){
            return -1;
        }     
        int value = 0;
        value |= ((buffer[position+0] & 0xFF) << 0);
        value |= ((buffer[position+1] & 0xFF) << 1*8);
        value |= ((buffer[position+2] & 0xFF) << 2*8);
        value |= ((buffer[position+3] & 0xFF) << 3*8);
        position+=4;
        return value;
    }
    
    /**
     * Read a 2-byte short integer from the buffer.
     */
    private short readShort() {
        if(position + 2 > length){
            return -1;
        }        
        short value = 0;
        // The compound assignment narrows to short, so a stored length of 32768 or more reads back
        // negative, and readString then treats it as empty.
        value |= ((buffer[position+0] & 0xFF) << 0);
        value |= ((buffer[position+1] & 0xFF) << 1*8);
        position+=2;
        return value;
    }    
    /**
     * Read a 1-byte short integer from the buffer.
     */
    public final byte readByte() {
        if(position + 1 > length){
            return -1;
        }
        byte value = buffer[position+0];        
        position+=1;
        return value;
    }
    
    /**
     * Reads a string from the buffer.
     */
    public final String readString() {
        short len;
        if ((len = readShort()) > 0) {
            // The position is advanced even when the string runs past the data and "" is returned.
            position += len;
            if (position > length) {
                return "";
            }
            return new String(buffer, position- len, len);
        }
        return "";
    }    
    
    /**
     * Rewinds the buffer, creating it if needed. When reading
     * (<b>forWrite</b> is <i>false</i>) and the buffer is still empty, the
     * first record is loaded from the RecordStore; returns <i>false</i> if
     * nothing could be loaded.
     */
    public final boolean open(boolean forWrite) {
        // The record is loaded only while the buffer is empty. After a load or any write, open
        // just rewinds. Opening for write never loads, so a save before any read stores whatever
        // the buffer holds.
        position = 0;
        if (buffer == null) {
            buffer = new byte[bufferSize];
            length = 0;
        }
        if (forWrite || length != 0) {
            return true;
        }
         try {
            store = RecordStore.openRecordStore(this.storeName, true);
            if (store.getNumRecords() != 0) {
                log("openRecStore > " + "Loading data... " + store.getNumRecords() + " records!");
                // getRecord returns the byte count copied. A record larger than the buffer throws,
                // and open returns false.
                length = store.getRecord(1, buffer, 0);
                store.closeRecordStore();
                return true;
            } else {
                log("openRecStore > NumRecords = 0");
                store.closeRecordStore();
                return false;
            }
        } catch (Exception e) {
            log(e.toString());
            return false;
        }
    }
    /**
     * Saves the internal RecordStore to the system.
     */
    public final void save() {
        try {
            store = RecordStore.openRecordStore(this.storeName, true);
            if (store.getNumRecords() == 0) {
                // The first save adds record 1 and later saves replace it.
                store.addRecord(buffer, 0, length);
            } else {
                store.setRecord(1, buffer, 0, length);
            }
            this.store.closeRecordStore();
        } catch (Exception e) {
            log(e.toString());
            try {
                this.store.closeRecordStore();
            } catch (Exception closed) {
            }
        }
    }
    
    /**
     * Sets the read/write <b>OFFSET</b> of the data chunk. Returns
     * the <b>CURRENT</b> position (zero-based).
     */
    public final int seek(int pos, byte method) {
        // Method 7 is from the start, 8 from the current position, 9 from the last byte. A target
        // outside 0 to bufferSize-1, or an unknown method, leaves the position unchanged.
        int newPos = position;
        switch (method) {
            case 7:        //SEEK_SET
                newPos = 0 + pos;
                break;
            case 8:        //SEEK_CUR
                newPos = position + pos;
                break;
            case 9:        //END
                newPos = length-1 + pos;
                break;
        }
        // Targets past length are allowed; reads there return -1 until something is written.
        if (newPos >= bufferSize || newPos < 0) {
            ;
        } else {
            position = newPos;
        }
        return position;
    }
    
    /**
     * Writes a message to the error stream.
     */
    private static void log(String msg) {
        System.err.println("Msg: " + msg);
    }    
}
