// Stand-in for the database holder DBFlow's annotation processor generates for an app (DBFlow 3 is
// served by no registry): it registers the app's one database, whose generated definition
// (PDFScannerDatabasePDFScannerDatabase_Database) is checked in.
package com.raizlabs.android.dbflow.config;

/** The holder FlowManager.init builds: the scanner's database and its tables. */
final class GeneratedDatabaseHolder extends DatabaseHolder {
    GeneratedDatabaseHolder() {
        new PDFScannerDatabasePDFScannerDatabase_Database(this);
    }
}
