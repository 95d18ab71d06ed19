// Stand-in for libsu's SuFile: a plain java.io.File on this machine.
package com.topjohnwu.superuser.io;

import java.io.File;

public class SuFile extends File {

    public SuFile(String pathname) {
        super(pathname);
    }

    @Override
    public SuFile[] listFiles() {
        String[] names = list();
        if (names == null) {
            return null;
        }
        SuFile[] files = new SuFile[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new SuFile(new File(this, names[i]).getPath());
        }
        return files;
    }
}
