/*
 * Copies an object graph by writing it to an in-memory byte stream with Java serialization and
 * reading it back as new objects.
 */
package com.md.mddutytool.utils.clone;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 深拷贝：序列化后再反序列化，对象图中的类都须实现 Serializable。
 */
public class CloneUtils {

    public static Object Deepcopy(Object src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bos);
        out.writeObject(src);
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
        // The caller must cast the result. A non-serializable member throws
        // NotSerializableException, which is a kind of IOException.
        return in.readObject();
    }
}
