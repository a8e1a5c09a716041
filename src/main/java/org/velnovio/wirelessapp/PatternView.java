/*
 * Runs a full-screen touch-coverage test: target cells are laid out over the screen by a pattern
 * style, their outlines are drawn into an offscreen grid bitmap, and each cell under the pointer
 * is filled while the pointer's path is traced into a second bitmap; onDraw stacks both. Touch
 * input is handled for grid types other than 3 and 4, hover input for types other than 1 and 2,
 * and some tool types are refused depending on the type. Outcomes reach the ResultCallback3 as
 * ServiceStatus levels: 0 when every cell is visited, 5 when a cell or tap square reaches the
 * repeat threshold, 3 when the RetryTimer expires. Each accepted input event restarts that timer.
 * For grid type 3, some system settings are saved and overridden at construction and written back
 * on detach.
 */
package org.velnovio.wirelessapp;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PatternView extends View implements PreviewCallbacks {
   public static final int MODE_TWO = 2;
   public static final int MODE_FOUR = 4;
   public static final int MODE_ONE = 1;
   public static final int MODE_THREE = 3;
   public static final int STATE_START = 1;
   public static final int STATE_MOVE = 2;
   public static final int STATE_END = 3;
   public static final int STATE_CANCEL = 4;
   /**
    * Target rectangles in the order the pattern builders add them; a cell's list index is also its
    * key in cellCounts and its index in visited.
    */
   private ArrayList<RectF> cells;
   /**
    * Cell index to hit count: raised when a touch ends inside the cell, zeroed when the pointer
    * enters a different cell, and capped at 1 by resetCounts.
    */
   private HashMap<Integer, Integer> cellCounts;
   private int screenHeight;
   private ResultCallback3 listener;
   /**
    * Set once the test has ended (all cells visited or timed out); while true, touch and hover
    * events are refused and no further results are sent.
    */
   private boolean disabled;
   private Paint linePaint;
   /**
    * Set from the layout bounds in onLayout, unlike the cell geometry, which comes from the
    * display size.
    */
   private float viewHeight;
   /**
    * Tap-square key (row index followed by column index, as digits) to the number of consecutive
    * repeat taps; a missing or null value means no tap yet.
    */
   private HashMap<String, Integer> patternCounts;
   /**
    * Values read by saveAndOverrideSettings and written back by restoreSettings; they are only
    * used when gridType is 3.
    */
   private int savedFirstSetting;
   /**
    * Draws into lineBitmap, which holds the traced pointer path.
    */
   private Canvas lineCanvas;
   private float cellHeight;
   private float cellWidth;
   private float tapCellWidth;
   /**
    * Chooses the input source (touch or hover), which tool types are refused, and the inset layout
    * variant used when the value is 3.
    */
   private int gridType;
   private int savedSecondSetting;
   /**
    * Draws into gridBitmap (cell outlines and fills), not the canvas passed to onDraw.
    */
   private Canvas canvas;
   private float tapCellHeight;
   private Paint dotPaint;
   /**
    * Parallel to cells: entry i becomes true once the pointer has been over cell i.
    */
   private ArrayList<Boolean> visited;
   /**
    * Picks the cell layout in initView (1 cross, 2 diagonals, 3 fixed 13 by 19 grid, 4
    * caller-sized grid) and whether buildArrowPath adds diagonal arrows.
    */
   private int patternStyle;
   private Context context;
   private int screenWidth;
   private int savedThirdSetting;
   private Bitmap gridBitmap;
   private Bitmap lineBitmap;
   private Paint arrowPaint;
   private Paint gridPaint;
   private boolean touching;
   private float viewWidth;
   private float startX;
   private float startY;
   private float currentX;
   private float currentY;
   /**
    * Repeat count at which a cell or tap square triggers a level 5 result; the default is 2.
    */
   private int threshold;
   /**
    * Timer created with this view and scheduled in initView; it is restarted by each accepted
    * input event and cancelled whenever a final result is sent.
    */
   private RetryTimer haptic;
   private boolean vibrateEnabled;
   /**
    * Minimum tap-square size in pixels, scaled by screen density in initView; updateTapGrid uses
    * these values to size the tap grid.
    */
   private float cellMinWidth;
   private float cellMinHeight;
   /**
    * Controls dots, path segments and the arrow overlay; cell fills in drawCellAt are drawn
    * whatever its value.
    */
   private boolean drawing;
   /**
    * Index of the last cell in which a touch ended; drawCellAt zeroes this cell's count when the
    * pointer enters another cell.
    */
   private int lastIndex;
   /**
    * Tap-square key of the previous touch-up, compared on the next touch-down to reset the repeat
    * count of a square that was left.
    */
   private String lastKey;
   /**
    * When true, and on API 17 or later, initView measures the full display with getRealSize
    * instead of getSize.
    */
   private boolean useRealSize;
   /**
    * Set after a level 5 result; it blocks touch input and timer restarts until restart clears it.
    */
   public boolean suspended;

   /**
    * Uses the default 13 columns by 19 rows; the pattern builders also hard-code these counts.
    */
   public PatternView(int gridType, int patternStyle) {
      super(WirelessApplication.getAppContext());
      this.startX = 0.0F;
      this.startY = 0.0F;
      this.currentX = 0.0F;
      this.currentY = 0.0F;
      this.threshold = 2;
      this.haptic = null;
      this.vibrateEnabled = true;
      this.cellMinWidth = 30.0F;
      this.cellMinHeight = 30.0F;
      this.drawing = true;
      this.lastIndex = 0;
      this.lastKey = null;
      this.useRealSize = false;
      this.suspended = false;
      initView(gridType, patternStyle, 13, 19);
   }

   public PatternView(int gridType, int patternStyle, int columns, int rows) {
      super(WirelessApplication.getAppContext());
      this.startX = 0.0F;
      this.startY = 0.0F;
      this.currentX = 0.0F;
      this.currentY = 0.0F;
      this.threshold = 2;
      this.haptic = null;
      this.vibrateEnabled = true;
      this.cellMinWidth = 30.0F;
      this.cellMinHeight = 30.0F;
      this.drawing = true;
      this.lastIndex = 0;
      this.lastKey = null;
      this.useRealSize = false;
      this.suspended = false;
      initView(gridType, patternStyle, columns, rows);
   }

   /**
    * useRealSize is assigned before initView because initView reads it when measuring the display.
    */
   public PatternView(int gridType, int patternStyle, int columns, int rows, boolean useRealSize) {
      super(WirelessApplication.getAppContext());
      this.startX = 0.0F;
      this.startY = 0.0F;
      this.currentX = 0.0F;
      this.currentY = 0.0F;
      this.threshold = 2;
      this.haptic = null;
      this.vibrateEnabled = true;
      this.cellMinWidth = 30.0F;
      this.cellMinHeight = 30.0F;
      this.drawing = true;
      this.lastIndex = 0;
      this.lastKey = null;
      this.useRealSize = false;
      this.suspended = false;
      this.useRealSize = useRealSize;
      initView(gridType, patternStyle, columns, rows);
   }

   public PatternView(int gridType, int patternStyle, boolean useRealSize) {
      super(WirelessApplication.getAppContext());
      this.startX = 0.0F;
      this.startY = 0.0F;
      this.currentX = 0.0F;
      this.currentY = 0.0F;
      this.threshold = 2;
      this.haptic = null;
      this.vibrateEnabled = true;
      this.cellMinWidth = 30.0F;
      this.cellMinHeight = 30.0F;
      this.drawing = true;
      this.lastIndex = 0;
      this.lastKey = null;
      this.useRealSize = false;
      this.suspended = false;
      this.useRealSize = useRealSize;
      initView(gridType, patternStyle, 13, 19);
   }

   // Vertical column of cells in the middle of the screen.
   private final void addMiddleColumn() {
      // Type 3 uses rows 1 to 17 so the column ends at the inset top and bottom rows; other types
      // span all 19 rows. Column 6 is the centre of 13.
      if (gridType == 3) {
         for (int i = 1; i < 18; ++i) {
            RectF cell = new RectF(cellWidth * 6.0F, ((float) i + 0.0F) * cellHeight, cellWidth * 7.0F, ((float) i + 1.0F) * cellHeight);
            cells.add(cell);
            visited.add(false);
            cellCounts.put(cells.size() - 1, 0);
            canvas.drawRect(cell, gridPaint);
         }
      } else {
         for (int i = 0; i < 19; ++i) {
            RectF cell = new RectF(cellWidth * 6.0F, ((float) i + 0.0F) * cellHeight, cellWidth * 7.0F, ((float) i + 1.0F) * cellHeight);
            cells.add(cell);
            visited.add(false);
            cellCounts.put(cells.size() - 1, 0);
            canvas.drawRect(cell, gridPaint);
         }
      }
   }

   /**
    * Called only when a touch or hover ends at exactly its start point. It marks the point on the
    * grid bitmap and invalidates a 12-pixel square around it.
    */
   private final void drawDot(float x, float y) {
      if (drawing) {
         canvas.drawPoint(x, y, dotPaint);
         this.invalidate(new Rect((int) x - 6, (int) y - 6, (int) x + 6, (int) y + 6));
      }
   }

   private final void drawSegment(float startX, float startY, float x, float y) {
      try {
         if (drawing) {
            this.lineCanvas.drawLine(startX, startY, x, y, dotPaint);
            // The dirty rectangle is the bounding box of the two endpoints, padded by 6 pixels on
            // each side so the 5-pixel stroke is fully redrawn.
            this.invalidate(new Rect((startX >= x ? (int) x : (int) startX) - 6, (startY < y ? (int) startY : (int) y) - 6, (startX >= x ? (int) startX : (int) x) + 6, (startY < y ? (int) y : (int) startY) + 6));
         }
      } catch (WirelessFaultH2 ie) {
      }
   }

   /**
    * Action 0 is down, 1 is up and 2 is move. Down fills the cell under the pointer, move traces
    * segments and fills cells along the way, and up updates the cell and tap-square repeat counts.
    */
   private final boolean handleTouch(MotionEvent event) {
      switch (event.getAction()) {
      case 0: {
         this.currentX = event.getX();
         this.currentY = event.getY();

         // Key of the tap grid square: row followed by column.
         StringBuilder key = new StringBuilder();
         // Example: with 40-pixel tap squares, a touch at x=95, y=130 is row 3, column 2, giving
         // the key "32".
         key.append((int) (this.currentY / this.tapCellHeight));
         key.append((int) (this.currentX / this.tapCellWidth));

         // A tap in a different square clears the previous square's count, so only consecutive
         // taps on the same square accumulate.
         if (this.lastKey != null && !key.toString().equals(this.lastKey)) {
            this.patternCounts.put(this.lastKey, null);
         }

         this.drawCellAt(this.currentX, this.currentY, this.linePaint);
         this.touching = true;
         return true;
      }
      case 1:
         if (this.touching) {
            this.startX = this.currentX;
            this.startY = this.currentY;
            this.currentX = event.getX();
            this.currentY = event.getY();
            // A touch that did not move leaves no segment, so a dot is drawn to make the tap
            // visible.
            if (this.startX == this.currentX && this.startY == this.currentY) {
               this.drawDot(this.currentX, this.currentY);
            }

            this.touching = false;

            // Overlapping cells, such as diagonal cells, all receive a hit; lastIndex ends as the
            // highest matching index.
            for (int index = 0; index < this.cells.size(); ++index) {
               if (this.cells.get(index).contains(this.currentX, this.currentY)) {
                  this.incrementCount(index);
                  this.lastIndex = index;
               }
            }

            StringBuilder key = new StringBuilder();
            key.append((int) (this.currentY / this.tapCellHeight));
            key.append((int) (this.currentX / this.tapCellWidth));
            // The first tap in a square stores 0 and each further consecutive tap adds 1. With
            // threshold 2, the third tap in a row reaches 2 and checkTapCounts reports it.
            if (this.patternCounts.get(key.toString()) != null) {
               int count = this.patternCounts.get(key.toString()).intValue() + 1;
               this.patternCounts.put(key.toString(), Integer.valueOf(count));
            } else {
               this.patternCounts.put(key.toString(), Integer.valueOf(0));
            }

            this.lastKey = key.toString();
            this.checkTapCounts();
            return true;
         }
         break;
      case 2:
         if (this.touching) {
            // Batched historical samples are replayed in order so each segment joins the previous
            // point; skipping them would leave gaps on fast strokes.
            for (int v = 0; v < event.getHistorySize(); ++v) {
               this.startX = this.currentX;
               this.startY = this.currentY;
               this.currentX = event.getHistoricalX(v);
               this.currentY = event.getHistoricalY(v);
               this.drawCellAt(this.currentX, this.currentY, this.linePaint);
               this.drawSegment(this.startX, this.startY, this.currentX, this.currentY);
            }

            this.startX = this.currentX;
            this.startY = this.currentY;
            this.currentX = event.getX();
            this.currentY = event.getY();
            this.drawCellAt(this.currentX, this.currentY, this.linePaint);
            this.drawSegment(this.startX, this.startY, this.currentX, this.currentY);
            this.touching = true;
            return true;
         }
         break;
      default:
         break;
      }
      return false;
   }

   // Border rows and columns plus both diagonals.
   private final void buildDiagonalPattern() {
      // Builds the border and both diagonals; the fill order sets each cell's index.
      addBottomRow();
      addTopRow();
      addLeftColumn();
      addRightColumn();
      addDiagonalDown();
      addDiagonalUp();
   }

   private final boolean isStylus(MotionEvent event) {
      boolean result = false;
      try {
         // Tool type 2 is MotionEvent.TOOL_TYPE_STYLUS; getToolType needs API 14, so older devices
         // always report false.
         if (Build.VERSION.SDK_INT >= 14 && event != null && event.getToolType(0) == 2) {
            result = true;
         }
      } catch (WirelessFaultH2 ie) {
      }
      return result;
   }

   /**
    * The column advances by less than one cell per row, so neighbouring cells overlap. For types
    * other than 3, rows 1 to 17 move from column 1 to 1+16*0.625=11, so the line spans the border
    * columns. For type 3, rows 2 to 16 start at column 2.
    */
   private final void addDiagonalDown() {
      if (gridType == 3) {
         float column = 2.0F;
         for (int i = 2; i < 17; ++i) {
            RectF cell = new RectF((column + 0.0F) * cellWidth, ((float) i + 0.0F) * cellHeight, (column + 1.0F) * cellWidth, ((float) i + 1.0F) * cellHeight);
            canvas.drawRect(cell, gridPaint);
            column += 0.57F;
            cells.add(cell);
            cellCounts.put(cells.size() - 1, 0);
            visited.add(false);
         }
      } else {
         float column = 1.0F;
         for (int i = 1; i < 18; ++i) {
            RectF cell = new RectF((column + 0.0F) * cellWidth, ((float) i + 0.0F) * cellHeight, (column + 1.0F) * cellWidth, ((float) i + 1.0F) * cellHeight);
            canvas.drawRect(cell, gridPaint);
            column += 0.625F;
            cells.add(cell);
            cellCounts.put(cells.size() - 1, 0);
            visited.add(false);
         }
      }
   }

   private final void incrementCount(int index) {
      // getCount supplies 0 for a missing entry, so the first hit stores 1.
      this.cellCounts.put(index, getCount(index) + 1);
   }

   private final void addRightColumn() {
      // Type 3 places the column at 11 (inset one column from the right) over rows 1 to 17; other
      // types use the last column, 12, over all 19 rows.
      if (gridType == 3) {
         for (int i = 1; i < 18; ++i) {
            RectF cell = new RectF(11.0F * cellWidth, ((float) i + 0.0F) * cellHeight, cellWidth * 12.0F, ((float) i + 1.0F) * cellHeight);
            cells.add(cell);
            visited.add(false);
            cellCounts.put(cells.size() - 1, 0);
            canvas.drawRect(cell, gridPaint);
         }
      } else {
         for (int i = 0; i < 19; ++i) {
            RectF cell = new RectF(cellWidth * 12.0F, ((float) i + 0.0F) * cellHeight, cellWidth * 13.0F, ((float) i + 1.0F) * cellHeight);
            cells.add(cell);
            visited.add(false);
            cellCounts.put(cells.size() - 1, 0);
            canvas.drawRect(cell, gridPaint);
         }
      }
   }

   private final boolean hasAvailableFeature(String feature) {
      try {
         // Compares the requested name case-insensitively with each system-available feature,
         // skipping entries whose name is empty; it returns false when nothing matches.
         FeatureInfo[] infos = this.context.getPackageManager().getSystemAvailableFeatures();
         int length = infos.length;
         for (int i = 0; i < length; i++) {
            FeatureInfo info = infos[i];
            if (!TextUtils.isEmpty(info.name) && feature.equalsIgnoreCase(info.name)) {
               return true;
            }
         }
      } catch (WirelessFaultH2 ie) {
      }
      return false;
   }

   private final void addLeftColumn() {
      // Type 3 insets the column to column 1 over rows 1 to 17; other types use column 0 over all
      // rows.
      if (gridType == 3) {
         for (int i = 1; i < 18; ++i) {
            RectF cell = new RectF(cellWidth * 1.0F, ((float) i + 0.0F) * cellHeight, cellWidth * 2.0F, ((float) i + 1.0F) * cellHeight);
            cells.add(cell);
            visited.add(false);
            cellCounts.put(cells.size() - 1, 0);
            canvas.drawRect(cell, gridPaint);
         }
      } else {
         for (int i = 0; i < 19; ++i) {
            RectF cell = new RectF(cellWidth * 0.0F, ((float) i + 0.0F) * cellHeight, cellWidth * 1.0F, ((float) i + 1.0F) * cellHeight);
            cells.add(cell);
            visited.add(false);
            cellCounts.put(cells.size() - 1, 0);
            canvas.drawRect(cell, gridPaint);
         }
      }
   }

   private final void initView(int gridType, int patternStyle, int columns, int rows) {
      Context context = WirelessApplication.getAppContext();
      this.context = context;
      this.gridType = gridType;
      this.patternStyle = patternStyle;
      // The system service is cast to WindowManager to reach the default display, whose size sets
      // the bitmap and cell geometry.
      Display display = ((WindowManager) this.context.getSystemService(TextDecoder.indexOf("", 3))).getDefaultDisplay();
      this.screenWidth = display.getWidth();
      this.screenHeight = display.getHeight();
      int height;
      // Before API 13 only the older width and height getters exist. Later versions fill a Point
      // instead, and getRealSize also covers areas used by system decorations.
      if (Build.VERSION.SDK_INT < 13) {
         this.screenWidth = display.getWidth();
         height = display.getHeight();
      } else {
         Point point = new Point();
         if (useRealSize && Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
         } else {
            display.getSize(point);
         }
         this.screenWidth = point.x;
         height = point.y;
      }
      this.screenHeight = height;

      // Both bitmaps are the size of the display, so cells, strokes and dirty rectangles all use
      // screen-sized coordinates.
      this.lineBitmap = Bitmap.createBitmap(this.screenWidth, this.screenHeight, Bitmap.Config.ARGB_8888);
      this.lineCanvas = new Canvas(this.lineBitmap);
      this.gridBitmap = Bitmap.createBitmap(this.screenWidth, this.screenHeight, Bitmap.Config.ARGB_8888);
      this.canvas = new Canvas(this.gridBitmap);

      this.gridPaint = new Paint();
      this.gridPaint.setColor(-16777216);
      this.gridPaint.setStyle(Paint.Style.STROKE);

      // Example: a 1080 by 1920 display with 13 columns and 19 rows gives cells of about 83.1 by
      // 101.1 pixels.
      this.cellWidth = (float) this.screenWidth / (float) columns;
      this.cellHeight = (float) this.screenHeight / (float) rows;

      this.linePaint = new Paint();
      this.linePaint.setAntiAlias(false);
      this.linePaint.setStyle(Paint.Style.FILL);
      this.linePaint.setColor(Color.parseColor(StringDecoder.startsWith(5, "")));

      this.cells = new ArrayList<>();
      this.visited = new ArrayList<>();
      this.cellCounts = new HashMap<>();

      this.dotPaint = new Paint();
      this.dotPaint.setAntiAlias(true);
      this.dotPaint.setDither(true);
      this.dotPaint.setColor(-16777216);
      this.dotPaint.setStyle(Paint.Style.STROKE);
      this.dotPaint.setStrokeJoin(Paint.Join.ROUND);
      this.dotPaint.setStrokeCap(Paint.Cap.SQUARE);
      this.dotPaint.setStrokeWidth(5.0F);
      // Five pixels drawn, five skipped, starting one pixel into the pattern, so traced strokes
      // appear dashed.
      float[] intervals = new float[2];
      intervals[0] = 5.0F;
      intervals[1] = 5.0F;
      this.dotPaint.setPathEffect(new DashPathEffect(intervals, 1.0F));

      this.arrowPaint = new Paint();
      this.arrowPaint.setStyle(Paint.Style.STROKE);
      this.arrowPaint.setStrokeWidth(2.0F);
      this.arrowPaint.setColor(-65536);

      // Any other style value adds no cells, and the grid bitmap stays empty.
      switch (patternStyle) {
      case 1:
         buildCrossPattern();
         break;
      case 2:
         buildDiagonalPattern();
         break;
      case 3:
         buildDefaultGrid();
         break;
      case 4:
         buildFullGrid(columns, rows);
         break;
      default:
         break;
      }
      // Runs after gridType is set because the override applies only to type 3.
      saveAndOverrideSettings();

      // The timer starts running from construction, before any input arrives.
      this.haptic = new RetryTimer(this);
      this.haptic.schedule(RetryTimer.delayMillis);

      // Scale the tap grid relative to a 1.5 density screen.
      DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
      // Example: at density 3.0 the scale is 2, so each tap square is at least 60 by 60 pixels.
      float scale = metrics.density / 1.5F;
      this.cellMinWidth = this.cellMinWidth * scale;
      this.cellMinHeight = this.cellMinHeight * scale;
      this.patternCounts = new HashMap<>();
   }

   /**
    * The row is 18 minus i, so the line rises as the column advances. For types other than 3, i=1
    * gives row 17 at column 1 and i=17 gives row 1; for type 3, the rows run from 16 up to 2.
    */
   private final void addDiagonalUp() {
      if (gridType == 3) {
         float column = 2.0F;
         for (int i = 2; i < 17; ++i) {
            RectF cell = new RectF((column + 0.0F) * cellWidth, (18.0F - (float) i) * cellHeight, cellWidth * (column + 1.0F), (19.0F - (float) i) * cellHeight);
            canvas.drawRect(cell, gridPaint);
            column += 0.57F;
            cells.add(cell);
            cellCounts.put(cells.size() - 1, 0);
            visited.add(false);
         }
      } else {
         float column = 1.0F;
         for (int i = 1; i < 18; ++i) {
            RectF cell = new RectF((column + 0.0F) * cellWidth, (18.0F - (float) i) * cellHeight, cellWidth * (column + 1.0F), (19.0F - (float) i) * cellHeight);
            canvas.drawRect(cell, gridPaint);
            column += 0.625F;
            cells.add(cell);
            cellCounts.put(cells.size() - 1, 0);
            visited.add(false);
         }
      }
   }

   private final void addMiddleRow() {
      // Row 9 is the middle of 19; columns 1 to 11 leave the border columns to the column
      // builders. The rectangle is the same for both grid types.
      for (int i = 1; i < 12; ++i) {
         RectF cell;
         if (gridType == 3) {
            cell = new RectF((0.0F + (float) i) * cellWidth, 9.0F * cellHeight, ((float) i + 1.0F) * cellWidth, cellHeight * 10.0F);
         } else {
            cell = new RectF((0.0F + (float) i) * cellWidth, 9.0F * cellHeight, ((float) i + 1.0F) * cellWidth, cellHeight * 10.0F);
         }
         cells.add(cell);
         visited.add(false);
         cellCounts.put(cells.size() - 1, 0);
         canvas.drawRect(cell, gridPaint);
      }
   }

   // Border rows and columns plus the middle column and row.
   private final void buildCrossPattern() {
      // Builds the four borders and the central cross; the fill order sets each cell's index.
      addBottomRow();
      addTopRow();
      addLeftColumn();
      addRightColumn();
      addMiddleColumn();
      addMiddleRow();
   }

   /**
    * Cells are added column by column, so the cell at (column, row) has index column*rows+row.
    */
   private final void buildFullGrid(int columns, int rows) {
      for (int column = 0; column < columns; ++column) {
         int row = 0;
         while (row < rows) {
            try {
               RectF cell = new RectF(((float) column + 0.0F) * cellWidth, (0.0F + (float) row) * cellHeight, ((float) column + 1.0F) * cellWidth, ((float) row + 1.0F) * cellHeight);
               this.cells.add(cell);
               this.visited.add(false);
               this.cellCounts.put(this.cells.size() - 1, 0);
               this.canvas.drawRect(cell, this.gridPaint);
               ++row;
            } catch (WirelessFaultH2 ie) {
               return;
            }
         }
      }
   }

   private final void buildDefaultGrid() {
      // A fixed 13 by 19 grid with 247 cells, added column by column like buildFullGrid.
      for (int column = 0; column < 13; ++column) {
         for (int row = 0; row < 19; ++row) {
            RectF cell = new RectF(((float) column + 0.0F) * cellWidth, (0.0F + (float) row) * cellHeight, ((float) column + 1.0F) * cellWidth, ((float) row + 1.0F) * cellHeight);
            this.cells.add(cell);
            this.visited.add(false);
            this.cellCounts.put(this.cells.size() - 1, 0);
            this.canvas.drawRect(cell, this.gridPaint);
         }
      }
   }

   /**
    * The stored count unboxed; 0 is returned when the lookup fails.
    */
   private final int getCount(int index) {
      try {
         return this.cellCounts.get(index).intValue();
      } catch (WirelessFaultH2 ie) {
         return 0;
      }
   }

   // Stores the current system settings and replaces them while the view is in use.
   private final void saveAndOverrideSettings() {
      // Each setting is read and overridden in its own try block, so one failure is logged without
      // stopping the others. If a read fails, the matching saved field keeps its earlier value,
      // and restoreSettings later writes that value back.
      if (gridType == 3) {
         try {
            ContentResolver resolver = context.getContentResolver();
            this.savedFirstSetting = Settings.System.getInt(resolver, StringDecoder.startsWith(1281, ""));
            Settings.System.putInt(context.getContentResolver(), StringDecoder.startsWith(139, ""), 1);
         } catch (Exception e) {
            DeviceUtils.log(TextDecoder.indexOf("", -26), e.getMessage(), e, 6);
         }
         try {
            ContentResolver resolver = context.getContentResolver();
            this.savedSecondSetting = Settings.System.getInt(resolver, StringDecoder.startsWith(9, ""));
            Settings.System.putInt(context.getContentResolver(), StringDecoder.startsWith(218, ""), 1);
         } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(56, ""), e.getMessage(), e, 6);
         }
         try {
            ContentResolver resolver = context.getContentResolver();
            this.savedThirdSetting = Settings.System.getInt(resolver, TextDecoder.indexOf("", 5));
            Settings.System.putInt(context.getContentResolver(), TextDecoder.indexOf("", 3), 2);
         } catch (Exception e) {
            DeviceUtils.log(TextDecoder.indexOf("", 52), e.getMessage(), e, 6);
         }
      }
   }

   private final void restoreSettings() {
      // All three writes share one try block, so the first failure skips the writes after it.
      if (gridType == 3) {
         try {
            Settings.System.putInt(context.getContentResolver(), TextDecoder.indexOf("", 999), this.savedFirstSetting);
            Settings.System.putInt(context.getContentResolver(), TextDecoder.indexOf("", 3), this.savedThirdSetting);
            Settings.System.putInt(context.getContentResolver(), TextDecoder.indexOf("", 2537), this.savedSecondSetting);
         } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(-37, ""), e.getMessage(), e, 6);
         }
      }
   }

   // Splits the view into tap squares close to the minimum cell size.
   private final void updateTapGrid() {
      // Counts round down, so tap squares are never smaller than the minimum. Example: a
      // 1000-pixel width with a 60-pixel minimum gives 16 columns of 62.5 pixels.
      int columns = (int) (this.viewWidth / this.cellMinWidth);
      this.tapCellWidth = this.viewWidth / columns;
      int rows = (int) (this.viewHeight / this.cellMinHeight);
      this.tapCellHeight = this.viewHeight / rows;
   }

   private final boolean isOverThreshold(int index) {
      // Unboxes without a null check; every index added by the builders has a count entry, so any
      // index below cells.size() is valid.
      return this.cellCounts.get(Integer.valueOf(index)).intValue() >= threshold;
   }

   private final boolean handleHover(MotionEvent event) {
      int action = event.getAction();
      // Action 7 is hover move, 9 is hover enter and 10 is hover exit. They match touch move, down
      // and up, but hover updates no repeat counts and no tap-square keys.
      if (action != 7) {
         switch (action) {
         case 9:
            this.currentX = event.getX();
            this.currentY = event.getY();
            this.drawCellAt(this.currentX, this.currentY, this.linePaint);
            this.touching = true;
            return true;
         case 10:
            if (this.touching) {
               this.startX = this.currentX;
               this.startY = this.currentY;
               this.currentX = event.getX();
               this.currentY = event.getY();
               if (this.startX == this.currentX && this.startY == this.currentY) {
                  this.drawDot(this.currentX, this.currentY);
               }
               this.touching = false;
               return true;
            }
            break;
         default:
            break;
         }
      } else if (this.touching) {
         for (int v = 0; v < event.getHistorySize(); ++v) {
            this.startX = this.currentX;
            this.startY = this.currentY;
            this.currentX = event.getHistoricalX(v);
            this.currentY = event.getHistoricalY(v);
            this.drawCellAt(this.currentX, this.currentY, this.linePaint);
            this.drawSegment(this.startX, this.startY, this.currentX, this.currentY);
         }

         this.startX = this.currentX;
         this.startY = this.currentY;
         this.currentX = event.getX();
         this.currentY = event.getY();
         this.drawCellAt(this.currentX, this.currentY, this.linePaint);
         this.drawSegment(this.startX, this.startY, this.currentX, this.currentY);
         this.touching = true;
         return true;
      }
      return false;
   }

   // Reports a failure when a tap square has been hit as often as the threshold.
   private final void checkTapCounts() {
      try {
         // Recomputes the tap grid size from the values updateTapGrid set, so every square that
         // handleTouch can produce is scanned.
         int rows = (int) (this.viewHeight / this.tapCellHeight);
         int columns = (int) (this.viewWidth / this.tapCellWidth);
         for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
               StringBuilder key = new StringBuilder();
               key.append(row);
               key.append(column);
               if (this.patternCounts.get(key.toString()) != null) {
                  // An exact match, not greater-or-equal, fires the report once, on the tap that
                  // makes the count reach threshold.
                  if (this.patternCounts.get(key.toString()).intValue() == threshold && vibrateEnabled) {
                     String tag = StringDecoder.startsWith(6, "");
                     StringBuilder message = new StringBuilder();
                     message.append(StringDecoder.startsWith(171, ""));
                     message.append(key.toString());
                     message.append(TextDecoder.indexOf("", 19));
                     String text = message.append(this.patternCounts.get(key.toString())).toString();
                     DeviceUtils.log(tag, text, null, 3);
                     ServiceStatus result = new ServiceStatus();
                     result.setLevel(5);
                     result.setLabel(TextDecoder.indexOf("", 58));
                     // Without a listener, nothing is sent and the view is not suspended, so taps
                     // keep counting past the threshold.
                     if (this.listener != null) {
                        if (haptic != null) {
                           haptic.cancelTimer();
                        }
                        this.listener.onStatusChanged(result);
                        this.setSuspended(true);
                        this.resetCounts();
                     }
                  }
               }
            }
         }
      } catch (WirelessFaultH2 ie) {
      }
   }

   // Direction arrows drawn over the grid.
   private final Path buildArrowPath() {
      // Rebuilt on every onDraw. The coordinates come from an 11-column by 19-row split of the
      // screen rather than from cellWidth, so the arrows keep their place whatever the column
      // count.
      float rowHeight = this.screenHeight / 19.0F;
      float columnWidth = this.screenWidth / 11.0F;
      Path path = new Path();
      path.moveTo(10.0F, rowHeight / 2.0F);
      path.lineTo(columnWidth * 3.0F - (columnWidth - 2.0F), rowHeight / 2.0F);
      path.moveTo(columnWidth * 3.0F - (columnWidth - 2.0F) - 20.0F, rowHeight / 2.0F - 10.0F);
      path.lineTo(columnWidth * 3.0F - (columnWidth - 2.0F), rowHeight / 2.0F);
      path.moveTo(columnWidth * 3.0F - (columnWidth - 2.0F) - 20.0F, rowHeight / 2.0F + 10.0F);
      path.lineTo(columnWidth * 3.0F - (columnWidth - 2.0F), rowHeight / 2.0F);
      path.moveTo(this.screenWidth - columnWidth * 2.0F, rowHeight / 2.0F);
      path.lineTo(this.screenWidth - 20.0F, rowHeight / 2.0F);
      path.moveTo(this.screenWidth - 20.0F, rowHeight / 2.0F);
      path.lineTo(this.screenWidth - 20.0F, rowHeight * 2.0F);
      path.moveTo(this.screenWidth - 10.0F, rowHeight * 2.0F - 15.0F);
      path.lineTo(this.screenWidth - 20.0F, rowHeight * 2.0F);
      path.moveTo(this.screenWidth - 30.0F, rowHeight * 2.0F - 15.0F);
      path.lineTo(this.screenWidth - 20.0F, rowHeight * 2.0F);
      // Only the diagonal style adds the two slanted arrows near the top corners.
      if (patternStyle == 2) {
         float arrowY = columnWidth * 3.0F;
         path.moveTo(arrowY - (columnWidth - 2.0F) - 40.0F, rowHeight + 20.0F);
         path.lineTo(columnWidth * 2.0F, rowHeight * 3.0F);
         path.moveTo(columnWidth * 2.0F + 8.0F, rowHeight * 3.0F - 15.0F);
         path.lineTo(columnWidth * 2.0F, rowHeight * 3.0F);
         path.moveTo(columnWidth * 2.0F - 15.0F, rowHeight * 3.0F - 10.0F);
         path.lineTo(columnWidth * 2.0F, 3.0F * rowHeight);
         path.moveTo(this.screenWidth - 1.5F * columnWidth, 1.5F * rowHeight);
         path.lineTo(this.screenWidth - columnWidth * 2.0F, arrowY);
         path.moveTo(this.screenWidth - columnWidth * 2.0F + 10.0F, arrowY - 10.0F);
         path.lineTo(this.screenWidth - columnWidth * 2.0F, arrowY);
         float doubleColumn = columnWidth * 2.0F;
         path.moveTo(this.screenWidth - doubleColumn - 10.0F, arrowY - 10.0F);
         path.lineTo(this.screenWidth - doubleColumn, arrowY);
      }
      float halfColumn = columnWidth / 2.0F;
      float bottomOffset = 1.5F * rowHeight;
      path.moveTo(this.screenWidth - halfColumn, this.screenHeight - bottomOffset);
      path.lineTo(this.screenWidth - halfColumn, this.screenHeight - rowHeight / 2.0F);
      path.moveTo(this.screenWidth - halfColumn, this.screenHeight - rowHeight / 2.0F);
      path.lineTo(this.screenWidth - rowHeight * 2.0F, this.screenHeight - rowHeight / 2.0F);
      path.moveTo(this.screenWidth - halfColumn - 60.0F, this.screenHeight - rowHeight / 2.0F - 20.0F);
      path.lineTo(this.screenWidth - rowHeight * 2.0F, this.screenHeight - rowHeight / 2.0F);
      path.moveTo(this.screenWidth - halfColumn - 60.0F, this.screenHeight - rowHeight / 2.0F + 20.0F);
      path.lineTo(this.screenWidth - rowHeight * 2.0F, this.screenHeight - rowHeight / 2.0F);
      path.moveTo(halfColumn, this.screenHeight - bottomOffset);
      path.lineTo(halfColumn, this.screenHeight - rowHeight / 2.0F);
      path.moveTo(halfColumn, this.screenHeight - rowHeight / 2.0F);
      path.lineTo(rowHeight * 2.0F, this.screenHeight - rowHeight / 2.0F);
      path.moveTo(rowHeight * 2.0F - 20.0F, this.screenHeight - rowHeight / 2.0F - 20.0F);
      path.lineTo(rowHeight * 2.0F, this.screenHeight - rowHeight / 2.0F);
      path.moveTo(rowHeight * 2.0F - 20.0F, this.screenHeight - rowHeight / 2.0F + 20.0F);
      path.lineTo(rowHeight * 2.0F, this.screenHeight - rowHeight / 2.0F);
      path.close();
      return path;
   }

   private final void addTopRow() {
      // Columns 1 to 11 leave the corner columns to the column builders. Type 3 uses row 1 to
      // match the inset border; other types use row 0.
      for (int i = 1; i < 12; ++i) {
         RectF cell;
         if (gridType == 3) {
            cell = new RectF((0.0F + (float) i) * cellWidth, cellHeight * 1.0F, ((float) i + 1.0F) * cellWidth, cellHeight * 2.0F);
         } else {
            cell = new RectF(((float) i + 0.0F) * cellWidth, 0.0F * cellHeight, ((float) i + 1.0F) * cellWidth, cellHeight * 1.0F);
         }
         cells.add(cell);
         visited.add(false);
         cellCounts.put(cells.size() - 1, 0);
         canvas.drawRect(cell, gridPaint);
      }
   }

   private final boolean isFinger(MotionEvent event) {
      // Tool type 1 is MotionEvent.TOOL_TYPE_FINGER; below API 14 this always returns false.
      if (Build.VERSION.SDK_INT >= 14) {
         return event != null && event.getToolType(0) == 1;
      }
      return false;
   }

   private final void addBottomRow() {
      for (int i = 1; i < 12; ++i) {
         RectF cell;
         // Type 3 uses row 17, the inset bottom; other types use row 18, the last of 19.
         if (gridType == 3) {
            cell = new RectF((0.0F + (float) i) * cellWidth, 17.0F * cellHeight, ((float) i + 1.0F) * cellWidth, cellHeight * 18.0F);
         } else {
            cell = new RectF((0.0F + (float) i) * cellWidth, 18.0F * cellHeight, ((float) i + 1.0F) * cellWidth, cellHeight * 19.0F);
         }
         cells.add(cell);
         visited.add(false);
         cellCounts.put(cells.size() - 1, 0);
         canvas.drawRect(cell, gridPaint);
      }
   }

   // Clears tap counts and caps each cell's hit count at one.
   private final void resetCounts() {
      patternCounts.clear();
      // Only values of existing keys are replaced, which does not change the HashMap's structure,
      // so iterating keySet while calling put is allowed. A cell with hits keeps 1, so one more
      // touch-up brings it back to threshold 2.
      for (Integer key : this.cellCounts.keySet()) {
         int index = key;
         if (getCount(index) == 0) {
            this.cellCounts.put(index, 0);
         } else {
            this.cellCounts.put(index, 1);
         }
      }
   }

   /**
    * Fills every cell that contains the point and marks it visited, then checks for a repeat
    * failure and for completion. The bounds check and the final invalidation use an 11 by 19
    * screen split rather than the cell size.
    */
   private final void drawCellAt(float x, float y, Paint paint) {
      float rowHeight = this.screenHeight / 19.0F;
      float columnWidth = this.screenWidth / 11.0F;
      Paint borderPaint = new Paint();
      borderPaint.setColor(-16777216);
      borderPaint.setStyle(Paint.Style.STROKE);
      int column = (int) (x / columnWidth);
      int row = (int) (y / rowHeight);
      float left = column * columnWidth;
      float top = rowHeight * row;
      // Rejects points at or past the right or bottom screen edge, where the column or row index
      // goes beyond 10 or 18.
      if (row <= 18 && column <= 10) {
         for (int i = 0; i < cells.size(); i++) {
            RectF cell = cells.get(i);
            if (cell.contains(x, y)) {
               this.canvas.drawRect(cell, paint);
               // Removing and reinserting at index i replaces the flag in place, keeping visited
               // aligned with cells.
               this.visited.remove(i);
               this.visited.add(i, Boolean.valueOf(true));
               Rect dirty = new Rect();
               cell.round(dirty);
               this.canvas.drawRect(cell, borderPaint);
               this.invalidate(dirty);
               // Counts rise only on touch-up, so this fires when the pointer returns to a cell
               // that has already collected threshold touch-ups.
               if (vibrateEnabled && isOverThreshold(i) && !isDisabled() && !isSuspended()) {
                  ServiceStatus result = new ServiceStatus();
                  result.setLevel(5);
                  result.setLabel(TextDecoder.indexOf("", 171));
                  if (this.listener != null) {
                     if (haptic != null) {
                        haptic.cancelTimer();
                     }
                     this.listener.onStatusChanged(result);
                     this.setSuspended(true);
                     this.resetCounts();
                  }
               }
               // Entering any other cell zeroes the last touched cell's count, so only consecutive
               // touches on one cell count as repeats.
               if (lastIndex != i) {
                  cellCounts.put(Integer.valueOf(lastIndex), 0);
               }
               // disabled is set before the callback and checked here, so a level 0 result is sent
               // once. Without a listener, the view is not disabled and the check repeats on every
               // later fill.
               if (allVisited() && !isDisabled()) {
                  if (haptic != null) {
                     haptic.cancelTimer();
                  }
                  ServiceStatus result = new ServiceStatus();
                  result.setLevel(0);
                  if (this.listener != null) {
                     setDisabled(true);
                     this.listener.onStatusChanged(result);
                  }
               }
            }
         }
         // Redraws the 11 by 19 block under the point with a 1-pixel margin, even when no cell
         // contained the point.
         this.invalidate(new Rect((int) (left - 1.0F), (int) (top - 1.0F), (int) (left + columnWidth + 1.0F), (int) (top + rowHeight + 1.0F)));
      }
   }

   private final boolean allVisited() {
      // An empty cell list counts as fully visited.
      for (int i = 0; i < visited.size(); i++) {
         if (!visited.get(i).booleanValue()) {
            return false;
         }
      }
      return true;
   }

   public void setDrawing(boolean drawing) {
      try {
         this.drawing = drawing;
      } catch (WirelessFaultH2 ie) {
      }
   }

   public void setVibrateEnabled(boolean vibrateEnabled) {
      try {
         this.vibrateEnabled = vibrateEnabled;
      } catch (WirelessFaultH2 ie) {
      }
   }

   public void setThreshold(int threshold) {
      try {
         this.threshold = threshold;
      } catch (WirelessFaultH2 ie) {
      }
   }

   public boolean isDisabled() {
      return disabled;
   }

   public void restart() {
      // Restarts the timer and accepts input again; visited flags, counts and both bitmaps are
      // left as they are.
      if (haptic != null) {
         haptic.restartTimer(RetryTimer.delayMillis);
      }
      setDisabled(false);
      setSuspended(false);
   }

   public void setLineColor(int color) {
      try {
         linePaint.setColor(color);
      } catch (WirelessFaultH2 ie) {
      }
   }

   public boolean isSupportedDevice() {
      String model = Build.MODEL;
      String manufacturer = Build.MANUFACTURER;
      int sdk = Build.VERSION.SDK_INT;
      // A device qualifies only with a matching manufacturer, API 14 or later, a model that
      // matches none of the listed names, and the named system feature present.
      if (!manufacturer.equalsIgnoreCase(TextDecoder.indexOf("", 45))) {
         return false;
      }
      if (sdk < 14) {
         return false;
      }
      if (!model.equalsIgnoreCase(StringDecoder.startsWith(429, ""))
            && !model.equalsIgnoreCase(TextDecoder.indexOf("", 111))
            && !model.equalsIgnoreCase(StringDecoder.startsWith(-16, ""))
            && !model.equalsIgnoreCase(StringDecoder.startsWith(495, ""))
            && !model.equalsIgnoreCase(TextDecoder.indexOf("", 5))
            && !model.equalsIgnoreCase(StringDecoder.startsWith(2501, ""))
            && !model.equalsIgnoreCase(StringDecoder.startsWith(123, ""))
            && !model.equalsIgnoreCase(TextDecoder.indexOf("", 69))
            && !model.equalsIgnoreCase(StringDecoder.startsWith(2597, ""))
            && !model.equalsIgnoreCase(StringDecoder.startsWith(6, "")) && !model.equalsIgnoreCase(StringDecoder.startsWith(6, ""))
            && !model.equalsIgnoreCase(TextDecoder.indexOf("", 1881))
            && !model.equalsIgnoreCase(TextDecoder.indexOf("", 5))) {
         return hasAvailableFeature(StringDecoder.startsWith(67, ""));
      }
      return false;
   }

   @Override
   public void onTimeout() {
      // A level 3 result is sent only when a listener is set; the view is then disabled so no
      // later input is handled.
      ServiceStatus result = new ServiceStatus();
      result.setLevel(3);
      result.setLabel(TextDecoder.indexOf("", -41));
      if (listener != null) {
         if (haptic != null) {
            haptic.cancelTimer();
         }
         setDisabled(true);
         listener.onStatusChanged(result);
      }
   }

   public void setListener(ResultCallback3 listener) {
      try {
         this.listener = listener;
      } catch (WirelessFaultH2 ie) {
      }
   }

   public void setDisabled(boolean disabled) {
      try {
         this.disabled = disabled;
      } catch (WirelessFaultH2 ie) {
      }
   }

   @Override
   public void onDetachedFromWindow() {
      // Restores the overridden settings, stops the timer and recycles both bitmaps; nothing in
      // this class creates them again after detach.
      super.onDetachedFromWindow();
      restoreSettings();
      if (haptic != null) {
         haptic.cancelTimer();
      }
      if (lineBitmap != null) {
         lineBitmap.recycle();
         this.lineBitmap = null;
      }
      if (gridBitmap != null) {
         gridBitmap.recycle();
         this.gridBitmap = null;
      }
   }

   @Override
   public void onDraw(Canvas canvas) {
      // White background, then cell outlines and fills, then the traced path, then the arrows on
      // top.
      canvas.drawColor(-1);
      canvas.drawBitmap(gridBitmap, 0.0F, 0.0F, null);
      canvas.drawBitmap(lineBitmap, 0.0F, 0.0F, null);
      if (drawing) {
         canvas.drawPath(buildArrowPath(), arrowPaint);
      }
   }

   @Override
   public boolean onHoverEvent(MotionEvent event) {
      try {
         // The timer is restarted before the filters below, so a hover event that is later refused
         // still resets the timeout.
         if (!isDisabled() && !isSuspended()) {
            haptic.restartTimer(RetryTimer.delayMillis);
         }
         if (isDisabled()) {
            return false;
         }
         // Grid type 3 refuses stylus hover and type 4 refuses finger hover; types 1 and 2 are
         // handled by touch only.
         if (isStylus(event) && gridType == 3) {
            return false;
         }
         if (isFinger(event) && gridType == 4) {
            return false;
         }
         if (gridType != 1 && gridType != 2) {
            return handleHover(event);
         }
      } catch (WirelessFaultH2 ie) {
      }
      return false;
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Stores the view's own size and rebuilds the tap grid from it, so tap squares follow the
      // layout bounds rather than the display size.
      this.viewWidth = right - left;
      this.viewHeight = bottom - top;
      updateTapGrid();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // As with hover, the timer is restarted before the filters, including for events that are
      // then refused.
      if (!isDisabled() && !isSuspended()) {
         haptic.restartTimer(RetryTimer.delayMillis);
      }
      // Tool type 0 is MotionEvent.TOOL_TYPE_UNKNOWN; such events are refused. getToolType is
      // called here without the API check used by isStylus and isFinger.
      if (event.getToolType(0) == 0) {
         return false;
      }
      if (isDisabled()) {
         return false;
      }
      if (isSuspended()) {
         return false;
      }
      // Grid type 1 refuses stylus touches and type 2 refuses finger touches; types 3 and 4 are
      // handled by hover only.
      if (isStylus(event) && this.gridType == 1) {
         return false;
      }
      if (isFinger(event) && this.gridType == 2) {
         return false;
      }
      if (gridType != 4 && gridType != 3) {
         return handleTouch(event);
      }
      return false;
   }

   public boolean isFeatureSupported() {
      // Returns true only when a context exists, the directory is present and the package manager
      // reports the named system feature.
      boolean supported = false;
      try {
         String release = Build.VERSION.RELEASE;
         if (this.context == null) {
            return false;
         }
         if (!isDirectoryPresent()) {
            return false;
         }
         PackageManager packageManager = this.context.getPackageManager();
         if (packageManager != null) {
            supported = packageManager.hasSystemFeature(StringDecoder.startsWith(1071, ""));
         }
      } catch (WirelessFaultH2 ie) {
      }
      return supported;
   }

   public boolean isDirectoryPresent() {
      boolean present = false;
      try {
         // Checks that the path exists and is a directory; a plain file at that path gives false.
         if (new File(StringDecoder.startsWith(3, "")).isDirectory()) {
            present = true;
         }
      } catch (WirelessFaultH2 ie) {
      }
      return present;
   }

   public void setSuspended(boolean suspended) {
      // While suspended, touch input is refused; hover input is still handled, but the timer is
      // not restarted.
      try {
         this.suspended = suspended;
      } catch (WirelessFaultH2 ie) {
      }
   }

   public boolean isSuspended() {
      return suspended;
   }
}
