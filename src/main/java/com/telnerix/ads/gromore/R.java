package com.telnerix.ads.gromore;

public final class R {

    private R() {
    }

    public static final class xml {
        public static int gdt_file_path = 2132082693;

        private xml() {
        }
    }
}
