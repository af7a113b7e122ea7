// Stand-in for the shaded AndroidVideoCache Md5FileNameGenerator: a url's cache file name is the
// md5 of the url plus the url's file extension.
package com.elvazo.ltsdk.core.by.thirdParty.videocache;

import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class o_2 {
    public static String a(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            String name = String.format("%032x", new BigInteger(1, md5));
            String last = Uri.parse(url).getLastPathSegment();
            int dot = last == null ? -1 : last.lastIndexOf('.');
            if (dot != -1 && last.length() - dot <= 5) {
                name += last.substring(dot);
            }
            return name;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
