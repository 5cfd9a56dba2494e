/*
 * Builds a hash code by starting at 17 and setting hash to 37 × hash + the value's int form for
 * each appended value. The arithmetic is int arithmetic, so it wraps on overflow. Arrays feed
 * their elements in order, and a null only multiplies by 37, so the result depends on both order
 * and count. getHash and hashCode return the running value without resetting it.
 */
package com.amap.api.services.crash;

public class HashCodeBuilder {
    private final int multiplier;
    private int hash;

    /**
     * hash ends as 17. Example: appendInt(5) gives 37×17+5 = 634, and then appendInt(2) gives
     * 37×634+2 = 23460.
     */
    public HashCodeBuilder() {
        this.hash = 0;
        this.multiplier = 37;
        this.hash = 17;
    }

    public int getHash() {
        return this.hash;
    }

    /**
     * Byte, char and short values widen to int, so a byte of -1 adds -1.
     */
    public HashCodeBuilder appendByte(byte value) {
        this.hash = (this.multiplier * this.hash + value);
        return this;
    }

    public HashCodeBuilder appendChar(char value) {
        this.hash = (this.multiplier * this.hash + value);
        return this;
    }

    public HashCodeBuilder appendDouble(double value) {
        // Hashes the double's bit pattern through appendLong.
        return appendLong(Double.doubleToLongBits(value));
    }

    public HashCodeBuilder appendFloat(float value) {
        // Uses the float's raw bits, so 0.0f and -0.0f give different results.
        this.hash = (this.multiplier * this.hash + Float.floatToIntBits(value));
        return this;
    }

    public HashCodeBuilder appendInt(int value) {
        this.hash = (this.multiplier * this.hash + value);
        return this;
    }

    public HashCodeBuilder appendLong(long value) {
        // XORs the sign-extended high 32 bits into the value and then truncates to int. Example:
        // 1L<<32 becomes (1L<<32 ^ 1), which truncates to 1.
        this.hash = (this.multiplier * this.hash + (int) (value ^ value >> 32));
        return this;
    }

    /**
     * A null multiplies hash by 37 and adds nothing. Arrays are detected by their runtime type and
     * split into elements. Any other object adds its own hashCode.
     */
    public HashCodeBuilder appendObject(Object object) {
        if (object == null)
            this.hash *= this.multiplier;
        else if (object.getClass().isArray()) {
            if ((object instanceof long[]))
                appendLongArray((long[]) (long[]) object);
            else if ((object instanceof int[]))
                appendIntArray((int[]) (int[]) object);
            else if ((object instanceof short[]))
                appendShortArray((short[]) (short[]) object);
            else if ((object instanceof char[]))
                appendCharArray((char[]) (char[]) object);
            else if ((object instanceof byte[]))
                appendByteArray((byte[]) (byte[]) object);
            else if ((object instanceof double[]))
                appendDoubleArray((double[]) (double[]) object);
            else if ((object instanceof float[]))
                appendFloatArray((float[]) (float[]) object);
            else if ((object instanceof boolean[]))
                appendBooleanArray((boolean[]) (boolean[]) object);
            else
                appendObjectArray((Object[]) (Object[]) object);
        } else
            this.hash = (this.hash * this.multiplier + object.hashCode());
        return this;
    }

    public HashCodeBuilder appendShort(short value) {
        this.hash = (this.multiplier * this.hash + value);
        return this;
    }

    public HashCodeBuilder appendBoolean(boolean value) {
        // true adds 0 and false adds 1.
        this.hash = (this.multiplier * this.hash + (value ? 0 : 1));
        return this;
    }

    public HashCodeBuilder appendByteArray(byte[] values) {
        // A null array acts like a null object, while an empty array leaves hash unchanged.
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendByte(values[i]);
        }
        return this;
    }

    public HashCodeBuilder appendCharArray(char[] values) {
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendChar(values[i]);
        }
        return this;
    }

    public HashCodeBuilder appendDoubleArray(double[] values) {
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendDouble(values[i]);
        }
        return this;
    }

    public HashCodeBuilder appendFloatArray(float[] values) {
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendFloat(values[i]);
        }
        return this;
    }

    public HashCodeBuilder appendIntArray(int[] values) {
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendInt(values[i]);
        }
        return this;
    }

    public HashCodeBuilder appendLongArray(long[] values) {
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendLong(values[i]);
        }
        return this;
    }

    /**
     * Elements go through appendObject, so nested arrays are hashed element by element.
     */
    public HashCodeBuilder appendObjectArray(Object[] values) {
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendObject(values[i]);
        }
        return this;
    }

    public HashCodeBuilder appendShortArray(short[] values) {
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendShort(values[i]);
        }
        return this;
    }

    public HashCodeBuilder appendBooleanArray(boolean[] values) {
        if (values == null) {
            this.hash *= this.multiplier;
        } else {
            for (int i = 0; i < values.length; i++)
                appendBoolean(values[i]);
        }
        return this;
    }

    @Override
    public int hashCode() {
        return getHash();
    }
}
