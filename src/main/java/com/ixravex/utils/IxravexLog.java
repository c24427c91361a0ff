/*
 * Appends timestamped messages to a text file in an Ixravex folder on external storage. Each call
 * formats the current time, creates the folder and file if missing, opens an append stream, writes
 * the entry and closes both streams. Exceptions are printed and not rethrown.
 */
package com.ixravex.utils;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class IxravexLog
{
    private  static String file = "Ixravex.txt";
    /**
     * Resolved once at class load and ends with a separator, so it names the folder rather than
     * the file.
     */
    private static String filePath = Environment.getExternalStorageDirectory() + File.separator + "Ixravex" + File.separator;

    private static SimpleDateFormat sdfDateTimeInput;
    private static SimpleDateFormat sdfDateOutput;
    private static SimpleDateFormat sdfTimeOutput;

    public IxravexLog()
    {
    }

    public static void writeToLog(String msg)
    {
        Calendar now = Calendar.getInstance();
        System.out.println("Current time => " + now.getTime());

        // Minute precision only, so entries written within the same minute carry identical
        // timestamps.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm");

        String formattedDate = format.format(now.getTime());
        try
        {
            // Each entry is the timestamp line, the message, then a blank line that separates it
            // from the next entry.
            String dataToWrite = formattedDate + "\n" + msg + "\n\n";

            File dir = new File(filePath);
            // mkdir creates only the final Ixravex folder and relies on the storage root
            // already existing.
            if(!dir.exists())
                dir.mkdir();

            File fileToWrite = new File( filePath, file );

            if ( !fileToWrite.exists() )
                fileToWrite.createNewFile();

            // The true flag opens in append mode, so earlier entries are kept.
            FileOutputStream fOut = new FileOutputStream( fileToWrite, true );
            OutputStreamWriter writer = new OutputStreamWriter(fOut);


            try
            {
                writer.write(dataToWrite);
                writer.flush();

                fOut.flush();
            }
            finally
            {
                // The nested finally still closes fOut if writer.close throws.
                try
                {
                    writer.close();
                }
                finally
                {
                    fOut.close();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
