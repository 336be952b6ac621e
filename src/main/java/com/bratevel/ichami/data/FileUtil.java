/*
 * Static file and stream helpers: read an asset, a file or a stream into one UTF-8 string, write a
 * string to a path, download a URL to a file, test a file's age, and size or delete a folder tree.
 * Reads and writes share readStream and ensureParentDir, so writeFile and downloadFile create
 * missing parent folders first, and every read closes its stream. Exceptions are caught and
 * printed, so callers only see failure as a null result. getDirectorySize and deleteRecursive are
 * instance methods that recurse through subfolders.
 */
package com.bratevel.ichami.data;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileUtil {
    /**
     * Returns null if the asset cannot be opened or read.
     */
    public static String readAsset(Context context, String filename){
        String result=null;
        try {
            InputStream is = context.getAssets().open(filename);
            result= readStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String readStream(InputStream is) {
        if (is==null) return null;
        String result=null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // readLine drops line terminators, so lines are joined with no separator; for example
            // "a\nb" reads as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (is!=null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static void ensureParentDir(String filePath)
    {
        File file=new File(filePath);
        if(!file.exists())
        {
            // Keeps everything before the last slash, so /sdcard/x/a.json gives /sdcard/x;
            // filePath must contain a slash, because -1 from lastIndexOf makes substring throw.
            String dir=filePath.substring(0,filePath.lastIndexOf("/"));
            // mkdirs returns false both on failure and when the folder already exists, so a logged
            // false does not by itself mean an error.
            boolean flag=new File(dir).mkdirs();
            Log.e("mg", "creatFile:  "+flag);
        }
    }

    public static void writeFile(String path,String msg){
        FileOutputStream os = null;
        FileUtil.ensureParentDir(path);
        try {
            os = new FileOutputStream(path);
            // The stream has already truncated the file by this point, so a null msg throws here
            // and leaves a zero-byte file, which loadContent then treats as empty.
            os.write(msg.getBytes());
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (os!=null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the file is missing or unreadable.
     */
    public static String readFile(String path){
        String json=null;
        try {
            FileInputStream is=new FileInputStream(path);
            json=readStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    // returns filePath on success, null (and removes the partial file) on failure
    public static String downloadFile(String url,String filePath){
        HttpURLConnection conn=null;
        InputStream is=null;
        RandomAccessFile tmpAccessFile=null;
        String path=null;
        FileUtil.ensureParentDir(filePath);
        File file=new File(filePath);
        try {
            URL urlObj = new URL(url);
            conn= (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(8000);
            conn.setRequestProperty("User-Agent", "NetFox");
            // Asks for the whole body from byte 0 onward; each chunk is then written at the
            // running file position.
            conn.setRequestProperty("RANGE", "bytes=" + 0 + "-");

            is=conn.getInputStream();
            byte[] buffer=new byte[1024];

            tmpAccessFile = new RandomAccessFile(file, "rw");
            // a longer file already there would keep its old bytes past the new end
            tmpAccessFile.setLength(0);
            tmpAccessFile.seek(0);
            int offset=0;
            // read returns -1 at end of stream, and the >0 test also stops on a zero-length read.
            while((offset=is.read(buffer, 0, 1024))>0){
                tmpAccessFile.write(buffer, 0, offset);
            }
            is.close();
            tmpAccessFile.close();

            path=filePath;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a bad URL or an error status that makes getInputStream throw,
            // deletes the file so no partial download remains.
            file.delete();
        }finally{
            // a failed download closes here too; closing again after the success path does nothing
            try {
                if(tmpAccessFile!=null) tmpAccessFile.close();
                if(is!=null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(conn!=null){
                conn.disconnect();
            }
        }
        return path;
    }



    // true when the file is missing or older than one hour
    public static boolean isExpired(String filePath){
        long updateTime=-1;
        File file=new File(filePath);
        if(file.exists())
        {
            updateTime=file.lastModified();
        }
        // For a missing file updateTime stays -1, so the difference is roughly the current epoch
        // time and always exceeds 3,600,000 ms; a file written 30 minutes ago gives 1,800,000 and
        // is not expired.
        return System.currentTimeMillis()-updateTime>1000*3600;
    }

    /**
     * Adds up file lengths in bytes and recurses into subfolders; folders add nothing themselves.
     * dir must be an existing, listable directory.
     */
    public final long getDirectorySize(File dir) {
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                dirSize += getDirectorySize(files[i]);
            } else {
                dirSize += files[i].length();
            }
        }
        return dirSize;
    }

    /**
     * Files are deleted. A directory is deleted once its entries are gone.
     */
    public final void deleteRecursive(String filePath) {
        File f = new File(filePath);
        if (f.isFile()) {
            f.delete();
        } else if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files == null || files.length == 0) {
                f.delete();
            } else {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursive(files[i].getAbsolutePath());
                }
                // Runs after the children have been deleted; if any child could not be deleted,
                // this delete fails too and the folder stays.
                f.delete();
            }
        }
    }
}
