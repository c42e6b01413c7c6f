/*
 * Names of the database, of the favorites table and of that table's four columns.
 */
package tw.com.obderen.chinastory;

abstract class DbConstants {
    static String DB_NAME = "TiaoMusicDB";
    static String FAVORITE_TABLE = "MyFavorite";

    static String[] COLUMNS = {"Genre", "MusicTitle", "MusicSource",  "MusicImage"};
}
