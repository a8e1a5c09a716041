/*
 * Stores objects of one serializable type as rows in an SQLite table named after that type, keyed
 * by one string property. Each object is encoded to JSON, passed through the XOR cipher and kept
 * in a data column. The object's search properties are also copied into plain text columns so rows
 * can be filtered. Reads run a SELECT through processQuery and decode each row back to an object.
 * Writes build a request object that processRequest runs inside its own transaction.
 */
package com.obdator.sdk.internal.storage

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import androidx.annotation.VisibleForTesting

import kotlin.reflect.KMutableProperty1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

open class Persistence<T : Any>(context: Context,
                           objectType: Class<T>,
                           private val serializer: KSerializer<T>,
                           private val objectTypeId: KMutableProperty1<T, String>,
                           private vararg val searchColumn: KMutableProperty1<T, String>)
    : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION), ObjectStorage<T>, Cipher {

    companion object {
        const val DATABASE_NAME = "webroot.db"
        const val DATABASE_VERSION = 10
        const val DATABASE_COLUMN_STORAGE = "_STORAGE"
        private const val TAG = "Persistence"
    }

    /**
     * Encodes properties even when they still hold their default values, so a stored row carries
     * every field.
     */
    private val json = Json { encodeDefaults = true }
    private var objectTypeName: String = objectType.simpleName
    /**
     * For an objectType named DetectionStorageDAO, the table is DetectionStorageDAO and the data
     * column is DetectionStorageDAO_STORAGE.
     */
    private val dataColumnName = objectTypeName + DATABASE_COLUMN_STORAGE
    private val parsableColumns = mutableListOf<String>()
    /**
     * Tables that upgradeDB drops when the schema version changes; they are not necessarily this
     * instance's own table.
     */
    private val associatedTables = listOf(
            DetectionStorageDAO::class.java.simpleName,
            ConfigurationStorage::class.java.simpleName)

    init {
        // Opening writableDatabase can run onCreate or onUpgrade first; the IF NOT EXISTS clause
        // then makes this second create a no-op.
        writableDatabase.execSQL(createDatabaseTable())
    }

    @VisibleForTesting
    fun serialize(objectOut: T) = encryptDecrypt(json.encodeToString(serializer, objectOut))

    @VisibleForTesting
    fun deserialize(stringIn: String) = json.decodeFromString(serializer, encryptDecrypt(stringIn))

    /**
     * XOR with the same key is its own inverse, so one call both encrypts before storage and
     * decrypts after reading.
     */
    open fun encryptDecrypt(input: String) = Cipher.XorCipher.xor(input)

    override fun onCreate(db: SQLiteDatabase) = db.execSQL(createDatabaseTable())

    /**
     * Builds the column list in order: the id as primary key, then the data BLOB, then one TEXT
     * column for each search property, each preceded by ", ".
     */
    private fun createDatabaseTable(): String {
        var createDatabaseQuery = java.lang.StringBuilder()

        searchColumn.forEachIndexed { index, property ->
            val columnName = property.name
            if (index != searchColumn.lastIndex + 1) createDatabaseQuery.append(", ")
            createDatabaseQuery.append("$columnName TEXT")
            parsableColumns.add(columnName)
        }

        createDatabaseQuery.append(")")

        return "CREATE TABLE IF NOT EXISTS $objectTypeName (${objectTypeId.name} TEXT PRIMARY KEY, $dataColumnName BLOB $createDatabaseQuery"
    }

    /**
     * A version of 0 means a fresh database with nothing to drop, so it only creates the table.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion != newVersion) {
            if (oldVersion != 0) {
                upgradeDB(db)
            }
            onCreate(db)
            db.version = newVersion
        }
    }

    open fun upgradeDB(db: SQLiteDatabase) {
        associatedTables.forEach {
            db.execSQL(String.format("DROP TABLE IF EXISTS %s", it))
        }
    }

    /**
     * Each id is quoted with sqlEscapeString and joined by commas, so retrieve("a", "b") produces
     * IN ('a','b').
     */
    open fun retrieve(vararg objectTypeId: String): List<T> = processQuery("SELECT * FROM $objectTypeName WHERE ${this.objectTypeId.name} IN (${objectTypeId.joinToString(",") { DatabaseUtils.sqlEscapeString(it) }})")

    open fun retrieveAll(): List<T> = processQuery("SELECT * FROM $objectTypeName")

    open fun search(query: String, column: String): List<T> = processQuery(
            "SELECT * FROM $objectTypeName WHERE $column = ${DatabaseUtils.sqlEscapeString(query)}")

    @VisibleForTesting
    fun processQuery(selectQuery: String): List<T> {
        val objectsList = mutableListOf<T>()
        val cursor = readableDatabase.rawQuery(selectQuery, null)

        try {
            // A row whose data is empty or cannot be decoded is skipped, while any other exception
            // discards the whole result and returns an empty list.
            while (cursor.moveToNext()) {
                val data = cursor.getString(cursor.getColumnIndex(dataColumnName))
                if (data.isNotEmpty()) {
                    try {
                        objectsList.add(deserialize(data))
                    } catch (e: Exception) {
                        // Ok to skip entries that can't be properly deserialized.
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "Error on retrieval of all objects in table: $e")
            return emptyList()
        } finally {
            cursor.close()
        }
        return objectsList
    }

    /**
     * Each object is written in its own transaction, so on a FAIL the objects before it stay
     * stored and the ones after it are not tried.
     */
    open fun insert(vararg objectsToInsert: T): ObjectStorage.Result2 {
        objectsToInsert.forEach {
            val result = insert(it)
            if (result == ObjectStorage.Result2.FAIL) return result
        }

        return ObjectStorage.Result2.SUCCESS
    }

    open fun update(vararg objectsToUpdate: T): ObjectStorage.Result2 {
        objectsToUpdate.forEach {
            val result = update(it)
            if (result == ObjectStorage.Result2.FAIL) return result
        }

        return ObjectStorage.Result2.SUCCESS
    }

    open fun delete(uuid: String) = processRequest(DeleteRequest(uuid))

    open fun deleteAll() = processRequest(DeleteAllRequest())

    private fun insert(objectToInsert: T): ObjectStorage.Result2 {
        // A null from generateObject means serialization gave an empty string, which counts as a
        // failure without touching the database.
        return generateObject(objectToInsert)?.let { values ->
            processRequest(InsertRequest(values))
        } ?: ObjectStorage.Result2.FAIL
    }

    private fun update(objectToUpdate: T): ObjectStorage.Result2 {
        return generateObject(objectToUpdate)?.let { values ->
            val objectId = getFieldValue(objectToUpdate, objectTypeId.name)
            // The update returns its row count, which is ignored here, so an update that matches
            // no row still reports SUCCESS.
            processRequest(UpdateRequest(values, objectId))
        } ?: ObjectStorage.Result2.FAIL
    }

    private fun generateObject(objectToInsert: T): ContentValues? {
        val data = serialize(objectToInsert)
        val objectId = getFieldValue(objectToInsert, objectTypeId.name)

        // The id is read before this check; it is only used when the data is non-empty.
        if (data.isEmpty()) return null

        return ContentValues().also { values ->
            values.put(objectTypeId.name, objectId)
            values.put(dataColumnName, data)

            parsableColumns.forEach { column ->
                values.put(column, getFieldValue(objectToInsert, column))
            }
        }
    }

    /**
     * The return inside apply leaves processRequest itself with FAIL. endTransaction then rolls
     * back because setTransactionSuccessful was never reached.
     */
    private fun processRequest(function: (SQLiteDatabase) -> Unit): ObjectStorage.Result2 {
        return writableDatabase.apply {
            beginTransaction()
            try {
                function(this)
                setTransactionSuccessful()
            } catch (e: Exception) {
                Log.d(TAG, "Insert error: $e")
                return ObjectStorage.Result2.FAIL
            } finally {
                endTransaction()
            }
        }.run { ObjectStorage.Result2.SUCCESS }
    }

    /**
     * Reads the backing field by the Kotlin property name through reflection. A missing field is
     * logged and yields "".
     */
    private fun getFieldValue(objectInstance: T, field: String): String {
        try {
            val aClass: Class<*> = objectInstance.javaClass
            val f = aClass.getDeclaredField(field)
            f.isAccessible = true
            return f.get(objectInstance).toString()
        } catch (e: NoSuchFieldException) {
            Log.e(TAG, "Error: $e - Get Field value for: $field using ${objectInstance.javaClass.simpleName}")
        }

        return ""
    }

    private inner class DeleteRequest(private val uuid: String) : (SQLiteDatabase) -> Unit {
        override fun invoke(db: SQLiteDatabase) {
            // The id is bound as a parameter, so it needs no escaping.
            db.delete(objectTypeName, "${objectTypeId.name}=?", arrayOf(uuid))
        }
    }

    private inner class DeleteAllRequest : (SQLiteDatabase) -> Unit {
        override fun invoke(db: SQLiteDatabase) {
            db.delete(objectTypeName, null, null)
        }
    }

    private inner class InsertRequest(private val values: ContentValues) : (SQLiteDatabase) -> Unit {
        override fun invoke(db: SQLiteDatabase) {
            // insertOrThrow throws on a duplicate primary key, which processRequest turns into
            // FAIL.
            db.insertOrThrow(objectTypeName, null, values)
        }
    }

    private inner class UpdateRequest(private val values: ContentValues, private val objectId: String) : (SQLiteDatabase) -> Unit {
        override fun invoke(db: SQLiteDatabase) {
            db.update(objectTypeName, values, "${objectTypeId.name}=?", arrayOf(objectId))
        }
    }

}
