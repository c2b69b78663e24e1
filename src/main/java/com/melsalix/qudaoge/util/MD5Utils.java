/*
 * Produces MD5 digests as lowercase hex text from a string, a string with a salt appended,
 * repeated rounds over a string, or a file's contents. Each variant writes every digest byte as
 * two hex digits, so a result is 32 characters. Each returns an empty string instead of throwing
 * when the input is empty or hashing fails. The two file variants differ only in reading through a
 * buffer loop or a memory map.
 */
package com.melsalix.qudaoge.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5Utils {
    /**
     * 传入要加密的字符串，返回一个加密后的字符串
     *
     * @param string 要加密的字符串
     * @return 给予MD5加密后的字符串 若要加密的字符串有误，返回""
     */
    public static String md5(String string) {
        //给予MD5加密后的字符串
        String s = "";
        // Null or empty input returns "" without hashing, so "" may mean either empty input or a
        // failed digest.
        if (TextUtils.isEmpty(string)) {
            return s;
        }
        //获取字符串的MD5摘要
        MessageDigest digest;
        try {

            //1,创建一个提供信息摘要算法的对象，初始化为md5算法对象
            digest = MessageDigest.getInstance("MD5");

            //2,将字符串转换成byte类型数组，然后进行摘要
            byte[] result = digest.digest(string.getBytes());

            //3,循环便利byte类型的数组，将每一个byte数据转换成十六进制的
            for (byte b : result) {
                //与运算
                int number = b & 0xff;
                //十进制转换成十六进制
                String hex = Integer.toHexString(number);

                // b & 0xff maps the signed byte to 0..255 first, so -1 becomes 255 and "ff", while
                // 10 becomes "a" and is padded here to "0a".
                if (hex.length() == 1) {
                    s += "0" + hex;
                } else {
                    s += hex;
                }//end of if(hex.length() == 1)
            }//end of for(byte b : resule)
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }//end of try-catch
        // If MD5 is unavailable, the exception is printed and "" is returned.
        return s;
    }

    public static String md5(File file) {
        String value = "";
        // A null path, a missing path or a directory leaves the value empty.
        if (file != null && file.isFile()) {//file不为空，并且为文件的时候才进行MD5摘要
            if (file.exists()) {//如果文件存在，才计算MD5摘要
                MessageDigest digest;
                FileInputStream fileInputStream = null;
                byte[] buffer = new byte[8192];
                int len = -1;
                try {
                    digest = MessageDigest.getInstance("MD5");
                    //读取文件信息，然后进行摘要
                    fileInputStream = new FileInputStream(file);
                    // Reads up to 8192 bytes per pass and digests only the len bytes actually
                    // read, so a short last chunk adds no stale buffer bytes.
                    while ((len = (fileInputStream.read(buffer))) != -1) {
                        digest.update(buffer, 0, len);
                    }//end of while((len,fily)!= -1)
                    byte[] result = digest.digest();
                    for (byte b : result) {
                        //与运算
                        int number = b & 0xff;
                        //十进制转换成十六进制
                        String hex = Integer.toHexString(number);
                        if (hex.length() == 1) {
                            value += "0" + hex;
                        } else {
                            value += hex;
                        }//end of if(hex.length() ==  1)
                    }//end of for(byte b : result)
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally, so the stream is released even when reading or digesting
                    // throws.
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }//end of try-catch
                    }//end of if (fileInputStream != null)
                }//end of try-catch-finally
            }//end of if(file.exists())
        }//end of if(file != null && file.isFile())
        return value;
    }

    /**
     * Hashes the whole file through a read-only memory map in one update; a null or missing file,
     * or a read error, is printed and yields "".
     */
    public static String md5f(File file) {
        String result = "";
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            MappedByteBuffer byteBuffer = fin.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(byteBuffer);
            byte[] buffer = digest.digest();
            for (byte b : buffer) {
                String temp = Integer.toHexString(0xff & b);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 传入要加密的字符串和摘要次数，返回一个加密后的字符串
     *
     * @param string 要加密的字符串
     * @param times  摘要的次数
     * @return 给予MD5加密后的字符串 若要加密的字符串有误，返回""
     */
    public static String md5(String string, int times) {
        String md5;
        if (TextUtils.isEmpty(string)) {
            md5 = "";
        } else {
            md5 = md5(string);
            // Rounds are one before the loop, times - 1 inside it and one after, so times 2 hashes
            // three times and times 0 or less hashes twice; each round hashes the previous
            // 32-character hex text.
            for (int i = 0; i < times - 1; i++) {
                md5 = md5(md5);
            }
            md5 = md5(md5);
        }
        return md5;
    }

    /**
     * 传入要加密的字符串和加盐字符串，返回一个加密后的字符串
     *
     * @param string 要加密的字符串
     * @param slat   加盐字符串
     * @return 给予MD5加密后的字符串 若要加密的字符串有误，返回""
     */
    public static String md5(String string, String slat) {
        //给予MD5加密后的字符串
        String s = "";
        // The salt is appended before hashing, so md5("a", "b") equals md5("ab"); a null salt
        // appends the text "null".
        if (TextUtils.isEmpty(string)) {
            return s;
        }
        //获取字符串的MD5摘要
        MessageDigest digest;
        try {

            //1,创建一个提供信息摘要算法的对象，初始化为md5算法对象
            digest = MessageDigest.getInstance("MD5");

            //2,将字符串转换成byte类型数组，然后进行摘要
            byte[] result = digest.digest((string + slat).getBytes());

            //3,循环便利byte类型的数组，将每一个byte数据转换成十六进制的
            for (byte b : result) {
                //与运算
                int number = b & 0xff;
                //十进制转换成十六进制
                String hex = Integer.toHexString(number);

                if (hex.length() == 1) {
                    s += "0" + hex;
                } else {
                    s += hex;
                }//end of if(hex.length() == 1)
            }//end of for(byte b : resule)
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }//end of try-catch
        return s;
    }
}
