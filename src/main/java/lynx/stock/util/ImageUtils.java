/*
 * Static image helpers for an Android app: turning an incoming Intent or Uri into a File,
 * re-encoding images as JPEG and storing them through LocalStorage, and compositing circular
 * avatars for contacts and groups onto one bitmap. The avatar builders share static Paint objects
 * and pass one Path and Matrix through the draw helpers. Each placed avatar first gets a
 * transparent ring cut with clearPaint, then a smaller circle filled with a bitmap shader or grey
 * fill. Image loading goes through KikVolleyImageLoader listeners; the synchronous variants only
 * see results delivered immediately inside the get or load call, and carry them out of the
 * listener in a BitmapHolder.
 */
package lynx.stock.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenterex.cache.ContactImageRequest;
import com.fenterex.cache.DisplayOnlyUserImageRequest;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.MyPicImageRequest;
import com.fenterex.events.Promise;
import com.fenterex.util.ByteArrays;
import com.fenterex.core.domain.groups.model.GroupEntry;
import com.zenlafen.stock.Mixpanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;

import kik.core.datatypes.Account;
import kik.core.datatypes.Contact;
import kik.core.interfaces.LocalStorage;
import kik.core.util.DataUrls;
import lynx.stock.KikFileProvider;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.activity.KikCropActivity;

/**
 * Static utility class for anything related to Image manipulation or caching
 * 
 */
public final class ImageUtils
{
  /**
   * Values are SoftReferences, so an entry can be reclaimed by the garbage collector and
   * getCachedBitmap then returns null even though the key was cached; both accessors lock on this
   * object.
   */
  private static LegacyBitmapLRUCache bitmapCache = new LegacyBitmapLRUCache(15);
  // Maximum image dimensions, largest first
  public static final int[] maxSizes = { 1600, 1200, 800, 400 };

  private static final Logger LOG = LoggerFactory.getLogger("AndroidImageUtils");

  /**
   * Given an intent, extracts the uri if present. First checks data as some
   * applications will send a file via the Intent.ACTION_SEND intent but place
   * the actual uri in the data field as opposed to the Intent.EXTRA_STREAM. If
   * Intent data does not provide uri, will check the Intent.EXTRA_STREAM.
   * Failing to resolve the uri from the Intent data or Intent.EXTRA_STREAM,
   * will assume the data of the Intent is a uri.
   * 
   * @param intent
   *          - intent
   * @return A uri if found on the Intent or null
   */
  public static Uri getUriFromIntent(final Intent intent)
  {
    Uri uriResults = null;

    // A null intent yields null rather than throwing.
    if (intent == null) { return uriResults; }

    uriResults = intent.getData();
    if (uriResults == null)
    {
      // Reached only when getData is null: some senders put the stream uri in EXTRA_STREAM
      // instead.
      uriResults = intent.getParcelableExtra(Intent.EXTRA_STREAM);
      // Strictly defensive programming
      if (uriResults == null)
      {
        try
        {
          // Last resort treats the action string itself as a uri; any throwable from parsing is
          // swallowed and the result stays null.
          uriResults = Uri.parse(intent.getAction());
        }
        catch (Throwable ex)
        {
          new StringBuilder().append("Invalid uri: ").append(ex.toString());
        }
      }
    }

    return uriResults;
  }

  /**
   * Given a file or content uri, returns the file it refers to. When a content
   * uri does not provide a path, its content is copied to a new file.
   * 
   * @param uri
   *          - file or content uri
   * @param context
   *          - Context
   * @return The file for the uri, or null if it cannot be resolved
   */
  public static File getFileFromUri(final Uri uri,
      final Context context)
  {
    File f = null;
    // The uri must be non-null, since getScheme is called on it directly; schemes other than file
    // and content fall through and return null.
    if ("file".equals(uri.getScheme()))
    {
      f = new File(uri.getPath());
    }
    else if ("content".equals(uri.getScheme()))
    {
      Cursor cursor = null;
      try
      {
        ContentResolver cr = context.getContentResolver();

        try
        {
          cursor = cr.query(uri, new String[] { Media.DATA }, null, null, null);
        }
        catch (final IllegalArgumentException ex)
        {
          // Providers that reject the DATA projection or deny access are still read through their
          // stream, by copying the content to a new file.
          return copyUriToFile(context,
              cr, uri);
        }
        catch (final SecurityException ex)
        {
          // unable to access restricted content

          return copyUriToFile(context,
              cr, uri);
        }

        int columnIndex = -1;

        if (cursor != null)
        {
          columnIndex = cursor.getColumnIndex(Media.DATA);
        }
        else
        {
          // A null cursor means the provider gave nothing to read, so null is returned without
          // trying a copy.
          return null;
        }

        if (columnIndex >= 0 && cursor.moveToFirst())
        {
          String path = cursor.getString(columnIndex);
          if (path != null)
          {
            f = new File(path);
            Uri pathUri = Uri.parse(path);
            if (pathUri != null && pathUri.getPath() != null)
            {
              f = new File(pathUri.getPath());
            }
          }
          else
          {
            // A row whose DATA value is null still has readable content, so it is copied instead.
            f = copyUriToFile(context, cr,
                uri);
          }
        }
        else
        {
          f = copyUriToFile(context, cr, uri);
        }
      }
      finally
      {
        // The finally block closes the cursor on every exit path, including the early returns from
        // the catch blocks above.
        if (cursor != null)
          cursor.close();
      }
    }

    return f;
  }

  /**
   * Copies the stream behind a content uri into a new file via KikFileProvider and returns it. A
   * missing stream or a security failure gives null. An IOException keeps whatever f already
   * holds, so a failure while closing after a successful copy still returns the copied file.
   */
  private static File copyUriToFile(final Context context, final ContentResolver cr,
      final Uri uri)
  {
    File f = null;
    InputStream is = null;
    try
    {
      is = cr.openInputStream(uri);
      f = KikFileProvider.copyToFile(context, is);
      if (is != null)
      {
        is.close();
      }
    }
    catch (final FileNotFoundException e)
    {
      f = null;
    }
    catch (final IOException ignored)
    {
    }
    catch (final SecurityException e)
    {
      f = null;
    }
    finally
    {
      // Closes the stream again on every path, so it is also closed when copyToFile throws;
      // IOExceptions from closing are ignored.
      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (final IOException ignored)
        {
        }
      }
    }
    return f;
  }

  // Used when the potential for invalid image exists.
  // It will not crash on invalid input.
  /**
   * Given a data url this method will decode it, compress it as a JPEG and
   * store the result through the given storage.
   * 
   * @param dataUrl
   *          - image data uri s a string
   * @param name
   *          - name for the stored image file.
   * @param context
   *          - Application context
   * @param storage
   *          - storage the file is created in
   * @return Returns a file referencing the newly created media file
   */
  public static File uploadScaledImageFromString(final String dataUrl, final String name,
      final Context context, final LocalStorage storage)
  {
    try
    {
      // The JPEG is built in memory first, starting with a 20 KB buffer that grows as needed, and
      // then handed to storage as one byte array.
      final ByteArrayOutputStream bos = new ByteArrayOutputStream(20 * 1024);

      Deflater deflater = null;
      deflater = new Deflater();

      byte[] decoded = null;
      Bitmap bmp = null;

      // Try to decode up to 3 times.
      int triesLeft = 3;
      do
      {
        try
        {
          // The payload is taken from the data url and decoded with ByteArrays; any exception
          // leaves bmp null so the loop can try again.
          decoded = ByteArrays.decode(DataUrls.getPayload(dataUrl).getBytes());
          bmp = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        }
        catch (Exception ignored)
        {
        }
      }
      while (--triesLeft > 0 && bmp == null);

      if (bmp == null)
      {
        // The user gets a short toast before null is returned, so this must run where a Toast can
        // be shown.
        Toast.makeText(context, R.string.cant_retrieve_image, Toast.LENGTH_SHORT).show();
        return null;
      }

      // The bitmap is re-encoded at JPEG quality 80 without resizing, then recycled at once since
      // only the compressed bytes are needed.
      bmp.compress(CompressFormat.JPEG, 80, bos);
      bmp.recycle();

      new StringBuilder("Scaled image upload size: ").append(bos.size());
      // The fourth createFile argument is false here; uploadScaledImageFile passes its local flag
      // in that position.
      final File file = storage.createFile(name, bos.toByteArray(), true, false, false);
      bos.close();
      return file;
    }
    catch (final FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }
    catch (final NullPointerException e)
    {
      // A NullPointerException, such as one from a null payload, is caught along with the I/O
      // errors, so invalid input returns null instead of crashing.
      e.printStackTrace();
    }
    catch (final OutOfMemoryError e)
    {
      ErrorLogger.logThrowable(e);
    }
    return null;
  }

  /**
   * Takes a given file and scales it so its longer edge matches the specified
   * size, while retaining the aspect ratio and rest of the image. The result is
   * stored through the given storage.
   * 
   * @param mediaFile
   *          - the file to scale down
   * @param name
   *          - name for the media file
   * @param local
   *          - boolean indicating the file is to be stores locally in the media
   *          store area
   * @param maxImageSize
   *          - The maximum size of the file
   * @param storage
   *          - storage the file is created in
   * @return file referencing the newly scaled down file
   */
  public static File uploadScaledImageFile(final File mediaFile, final String name,
      final boolean local, final int maxImageSize,
      final LocalStorage storage)
  {
    try
    {
      final ByteArrayOutputStream bos = new ByteArrayOutputStream(20 * 1024);

      // decodeScaledBitmap returns null when the file cannot be decoded or memory runs out, and
      // that null is passed straight back.
      final Bitmap bmp = decodeScaledBitmap(mediaFile, maxImageSize);
      if (bmp == null)
        return null;

      bmp.compress(CompressFormat.JPEG, 80, bos);
      bmp.recycle();

      new StringBuilder("Scaled image upload size: ").append(bos.size());
      // The caller's local flag goes in the fourth createFile argument.
      final File file = storage.createFile(name, bos.toByteArray(), true, local, false);
      bos.close();
      return file;
    }
    catch (final FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }
    catch (final OutOfMemoryError e)
    {
      ErrorLogger.logThrowable(e);
    }
    return null;
  }

  /**
   * Decodes raw image bytes through CameraUtil.decodeScaledBitmap with a 1280 limit, re-encodes
   * them as JPEG quality 80 and stores them with the fourth createFile flag set to true. Null
   * input, an undecodable image, an I/O error or running out of memory all return null.
   */
  public static File uploadScaledImageBytes(final byte[] data, final String name,
      final LocalStorage storage)
  {
    if (data == null)
      return null;

    try
    {
      final Bitmap bmp = CameraUtil.decodeScaledBitmap(data, 1280);
      final ByteArrayOutputStream bos = new ByteArrayOutputStream(20 * 1024);
      if (bmp == null)
        return null;

      bmp.compress(CompressFormat.JPEG, 80, bos);
      bmp.recycle();
      byte[] compressed = bos.toByteArray();
      bos.close();

      new StringBuilder("Scaled image upload size: ").append(compressed != null ? compressed.length : 0);
      return storage.createFile(name, compressed, true, true, false);
    }
    catch (final FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }
    catch (final OutOfMemoryError e)
    {
      ErrorLogger.logThrowable(e);
    }
    return null;
  }

  public static Intent createCropIntent(final Context context, final Uri data,
      final Uri output)
  {
    Intent intent = null;
    intent = new Intent(context, KikCropActivity.class);
    intent.setDataAndType(data, "image/*");
    intent.putExtra(MediaStore.EXTRA_OUTPUT, output);

    return intent;
  }

  /**
   * Decodes at full resolution with default options and no sampling, so large files use memory in
   * proportion to their pixel count.
   */
  public static Bitmap decodeFile(File file)
  {
    final Options options = new Options();
    return BitmapFactory.decodeFile(file.getPath(), options);
  }

  /**
   * Encodes losslessly as PNG; the quality value of 100 has no effect for that format.
   */
  public static byte[] compressToPng(final Bitmap bitmap)
  {
    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    bitmap.compress(CompressFormat.PNG, 100, bos);
    final byte[] bytes = bos.toByteArray();
    try
    {
      bos.close();
    }
    catch (final IOException ignored)
    {
    }
    return bytes;
  }

  /**
   * Options shared by every call to decodeScaledBitmap. It is created lazily with
   * inJustDecodeBounds set, so using it reads only the image size, and each call overwrites
   * outWidth and outHeight.
   */
  private static Options decodeOptions;

  private static Bitmap decodeScaledBitmap(final File mediaFile, final int maxImageSize)
  {
    Bitmap result = null;
    try
    {
      // The rotation is read from the file path before decoding and applied in the matrix below,
      // so the output comes out upright.
      final float rotate = RotationUtils.getRotation(mediaFile.toString());

      if (decodeOptions == null)
      {
        decodeOptions = new Options();
        decodeOptions.inJustDecodeBounds = true;
      }

      BitmapFactory.decodeFile(mediaFile.getPath(), decodeOptions);
      Bitmap unscaled = null;
      Options options = new Options();
      int longerEdge = Math.max(decodeOptions.outWidth, decodeOptions.outHeight);
      if (longerEdge > maxImageSize)
      {
        // Subsampling cuts memory before the exact scale is applied. The division is integer, so a
        // 4000 px edge with a 1000 px limit gives inSampleSize 4, while 3000 with 1600 gives 1.
        options.inSampleSize = (int) Math.ceil(longerEdge / maxImageSize);
        options.inDither = true;
      }
      unscaled = BitmapFactory.decodeFile(mediaFile.getPath(), options);
      if (unscaled == null)
        return null;

      final int longer = Math.max(unscaled.getWidth(), unscaled.getHeight());
      final Matrix m = new Matrix();
      if (rotate != 0)
      {
        m.postRotate(rotate);
      }
      // The scale always makes the longer edge exactly maxImageSize, which also enlarges small
      // images: a 400 px edge with an 800 limit gives a scale of 2.
      final float scale = (float) maxImageSize / longer;

      // postRotate comes before postScale, so the image is rotated first and then scaled
      // uniformly; the scale is the same on both axes, so the order does not change the final
      // size.
      m.postScale(scale, scale);

      result = Bitmap.createBitmap(unscaled, 0, 0, unscaled.getWidth(),
          unscaled.getHeight(), m, true);

      // createBitmap may return its source unchanged, so the source is recycled only when a new
      // bitmap was made.
      if (result != unscaled)
      {
        unscaled.recycle();
      }
    }
    catch (final OutOfMemoryError e)
    {
      // Running out of memory gives a null result instead of propagating the error.
      result = null;
    }

    return result;
  }

  public static Bitmap getCachedBitmap(final String uniqueId)
  {
    synchronized (bitmapCache)
    {
      Bitmap result = null;
      // The reference is looked up twice inside the lock; get() on it is null once the bitmap has
      // been collected.
      if (bitmapCache.get(uniqueId) != null)
        result = bitmapCache.get(uniqueId).get();
      return result;
    }
  }

  public static void cacheBitmap(final Bitmap bitmap, final String uniqueId)
  {
    synchronized (bitmapCache)
    {
      bitmapCache.put(uniqueId, new SoftReference<Bitmap>(bitmap));
    }
  }

  /**
   * Carries a bitmap out of an anonymous loader listener. loaded records that a response was
   * delivered immediately during the call, as distinct from a bitmap that is merely non-null.
   */
  public static final class BitmapHolder
  {
    private Bitmap bitmap;
    private boolean loaded = false;

    public final Bitmap getBitmap()
    {
      return bitmap;
    }

    public final void setBitmap(final Bitmap bitmap)
    {
      this.bitmap = bitmap;
    }

    public final boolean isLoaded()
    {
      return loaded;
    }

    public final void markLoaded()
    {
      this.loaded = true;
    }
  }

  /**
   * Shared paint for shader-filled circles; the draw helpers swap its shader before each draw, so
   * it holds whichever shader was set last.
   */
  private static final Paint shaderPaint = new Paint()
  {
    {
      setAntiAlias(true);
      setDither(true);
      setFilterBitmap(true);
    }
  };

  /**
   * CLEAR mode erases pixels to transparent. Drawing a circle slightly larger than the avatar cuts
   * a transparent gap around it, separating overlapping avatars.
   */
  private static Paint clearPaint = new Paint()
  {
    {
      setAntiAlias(true);
      setDither(true);
      setFilterBitmap(true);
      setStyle(Paint.Style.FILL);
      setColor(Color.TRANSPARENT);
      setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
  };

  private static Paint strokePaint = new Paint()
  {
    {
      setAntiAlias(true);
      setDither(true);

      setStyle(Paint.Style.STROKE);
      setColor(Color.GRAY);
      // Half a dip converted to pixels, but never thinner than one pixel.
      setStrokeWidth(Math.max(1, KikApplication.dipToPixels(0.5f)));
    }
  };

  private static Paint fillPaint = new Paint()
  {
    {
      setAntiAlias(true);
      setDither(true);

      setStyle(Paint.Style.FILL);
      // Semi-transparent grey, used for placeholder circles and for a cropped redraw that has no
      // shader.
      setColor(Color.argb(125, 125, 125, 125));
    }
  };

  /**
   * complete stays true only if every member image came back immediately; callers can use false as
   * a sign that the composite was built with placeholders.
   */
  public static final class AvatarResult
  {
    public Bitmap bitmap;
    public boolean complete = true;
  }

  /**
   * Cuts a transparent ring of borderWidth around the circle, then fills a circle of diameter size
   * with the bitmap. The shader matrix stretches the bitmap to size by size, without keeping its
   * aspect, and moves its corner to the circle's top-left. For size 40 and an 80x100 bitmap the
   * scales are 0.5 and 0.4; with center (50,50) it is translated to (30,30). Returns null when
   * bitmap or center is null, otherwise the shader for later reuse.
   */
  private static BitmapShader drawBitmapShaderAvatar(final int size, final Point center,
      final Canvas canvas, final int borderWidth, final Path path, final Bitmap bitmap,
      final Matrix matrix)
  {

    BitmapShader s = null;

    if (bitmap == null || center == null)
      return null;

    path.reset();
    path.addCircle(center.x, center.y, size / 2.0f + borderWidth, Path.Direction.CW);
    canvas.drawPath(path, clearPaint);

    path.reset();
    path.addCircle(center.x, center.y, size / 2.0f, Path.Direction.CW);

    final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP);
    final float scaleX = (float) size / bitmap.getWidth();
    final float scaleY = (float) size / bitmap.getHeight();

    matrix.reset();
    matrix.postScale(scaleX, scaleY);
    matrix.postTranslate(center.x - size / 2, center.y - size / 2);

    shader.setLocalMatrix(matrix);

    shaderPaint.setShader(shader);
    canvas.drawPath(path, shaderPaint);
    s = shader;

    return s;
  }

  private static Bitmap loadAvatarBitmap(final KikVolleyImageLoader loader,
      final AvatarResult avatarResult, final BitmapHolder holder,
      final boolean verifiedAvatar, final KikImageRequest kikImageRequest)
  {
    if (kikImageRequest != null)
    {
      // Only a response delivered immediately during this get call counts; anything that arrives
      // later is ignored, so images not yet cached fall back to the placeholder below.
      loader.get(kikImageRequest, new KikVolleyImageLoader.ImageListener()
      {
        @Override
        public final void onResponse(final KikVolleyImageLoader.ImageContainer response, final boolean isImmediate)
        {
          if (response != null && isImmediate)
          {
            holder.setBitmap(response.getBitmap());
            holder.markLoaded();
          }
        }

        @Override
        public final void onErrorResponse(final VolleyError error)
        {
        }
      }, 0, 0, true);
    }

    if (!holder.isLoaded())
      avatarResult.complete = false;

    if ((holder.getBitmap() != null) && (holder.isLoaded()) )
    {
      // When verifiedAvatar is true the placeholder is returned even though an image loaded;
      // createContactGroupAvatar passes the member's blocked state here.
      if (verifiedAvatar)
      {
        return KikApplication.getBitmapResource(R.drawable.prof_pic_placeholder);
      }
      else
      {
        return holder.getBitmap();
      }
    }
    else
    {
      return KikApplication.getBitmapResource(R.drawable.prof_pic_placeholder);
    }
  }

  /**
   * Draws a placeholder composite with no member images. size is passed as the first AvatarLayout
   * argument, the slot the group methods fill with the member count, with 1 as the second. An
   * empty layout gets a stroke ring centered at 27dp. When size is 1 each pass draws a ring at
   * 36dp and a grey circle at 18dp; otherwise grey circles go at the layout positions.
   */
  public static Bitmap createCircleAvatar(final int size)
  {
    final AvatarLayout layout = new AvatarLayout(size, 1);

    final Path path = new Path();

    final Bitmap result = Bitmap.createBitmap(layout.getBitmapSize(), layout.getBitmapSize(), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(result);
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

    Point pos = null;

    if (layout.getAvatarCount() == 0)
    {
      drawStrokeRing(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(27.0f), KikApplication.dipToPixels(27.0f)),
          canvas, path);
    }

    for (int i = 0; i < layout.getAvatarCount(); i++)
    {
      if (size == 1)
      {
        drawStrokeRing(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(36.0f), KikApplication.dipToPixels(36.0f)),
            canvas, path);
        drawPlaceholderAvatar(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(18.0f),
            KikApplication.dipToPixels(18.0f)), canvas, path, layout.getBorderWidth());
      }
      else
      {
        if (i < layout.getPositions().size())
        {
          pos = layout.getPosition(i);
          drawPlaceholderAvatar(layout.getAvatarSize(), pos, canvas, path, layout.getBorderWidth());
        }
      }
    }
    
    // With more than three avatars the first position is redrawn through the crop helper, here as
    // grey fill since there is no shader.
    if (layout.getAvatarCount() > 3)
    {
      pos = layout.getPosition(0);
      drawCroppedAvatar(layout, path, pos, canvas, null);
    }

    return result;
  }

  /**
   * Loads each member's image, using only images already available, and paints them as circles at
   * the layout positions. The loop reads contactMembers by index up to getAvatarCount, so that
   * count must not exceed the list size. Images still missing show the placeholder and clear
   * avatarResult.complete.
   */
  public static AvatarResult createContactGroupAvatar(final ArrayList<Contact> contactMembers,
      final int size, final KikVolleyImageLoader loader)
  {
    final AvatarResult avatarResult = new AvatarResult();
    final AvatarLayout layout = new AvatarLayout(contactMembers.size(), size);
    // Empty listeners: results are taken through loadAvatarBitmap's own listener, and these only
    // fill the required parameters of the request factory.
    final Response.Listener<Bitmap> position = new Response.Listener<Bitmap>()
    {
      @Override
      public void onResponse(Bitmap response)
      {
      }
    };

    final Response.ErrorListener onError = new Response.ErrorListener()
    {
      @Override
      public void onErrorResponse(VolleyError error)
      {
      }
    };

    final Path path = new Path();

    Bitmap resultBmp = Bitmap.createBitmap(layout.getBitmapSize(), layout.getBitmapSize(), Bitmap.Config.ARGB_8888);

    final Canvas canvas = new Canvas(resultBmp);
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

    // Shader of the first avatar, redrawn on top when more than three are shown
    BitmapShader lastBitmapShader = null;

    Point pos = null;
    Matrix avatarImageMatrix = new Matrix();

    if (layout.getAvatarCount() == 0)
    {
      // An empty group draws only an outline ring, centered at 27dp scaled by size.
      drawStrokeRing(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(27.0f * size), KikApplication.dipToPixels(27.0f
          * size)), canvas, path);
    }

    for (int i = 0; i < layout.getAvatarCount(); i++)
    {
      final ImageUtils.BitmapHolder holder = new BitmapHolder();
      final Contact contactMember = contactMembers.get(i);
      Bitmap image = loadAvatarBitmap(loader,
          avatarResult,
          holder,
          contactMember != null && (contactMember.isBlocked()),
          ContactImageRequest.getContactImageRequest(contactMember, position,
              0, 0, onError, false, false));

      // A single member gets an outer ring centered at 36dp times size and its image at 18dp times
      // size, in place of a layout position.
      if (layout.getAvatarCount() == 1)
      {
        drawStrokeRing(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(36.0f * size),
            KikApplication.dipToPixels(36.0f * size)), canvas, path);
        drawBitmapShaderAvatar(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(18.0f * size),
            KikApplication.dipToPixels(18.0f * size)), canvas, layout.getBorderWidth(), path, image,
            avatarImageMatrix);
      }
      else
      {
        // Indexes past the layout's position list are skipped, so extra members are not drawn.
        if (i < layout.getPositions().size())
        {
          pos = layout.getPosition(i);
          final BitmapShader avatarShader = drawBitmapShaderAvatar(layout.getAvatarSize(), pos, canvas,
              layout.getBorderWidth(), path, image, avatarImageMatrix);
          // Only the first avatar's shader is kept, since it is the one redrawn on top later.
          if (i == 0)
            lastBitmapShader = avatarShader;
        }
      }
    }

    
    // Avatars drawn later overlap the first one; redrawing it through drawCroppedAvatar puts part
    // of it back on top. The redraw is skipped when the first image had no shader.
    if (layout.getAvatarCount() > 3)
    {
      pos = layout.getPosition(0);
      if (lastBitmapShader != null)
        drawCroppedAvatar(layout, path, pos, canvas, lastBitmapShader);
    }

    avatarResult.bitmap = resultBmp;
    return avatarResult;
  }

  /**
   * Same composition as createContactGroupAvatar, but for GroupEntry members loaded with
   * display-only user image requests, and no member is forced to the placeholder. The member list
   * must hold at least getAvatarCount entries.
   */
  public static AvatarResult createUserGroupAvatar(final List<GroupEntry> groupPreviewMembers,
      final int size, final KikVolleyImageLoader loader)
  {

    final AvatarResult avatarResult = new AvatarResult();
    final AvatarLayout layout = new AvatarLayout(groupPreviewMembers.size(), size);

    final Path path = new Path();

    Bitmap resultBmp = Bitmap.createBitmap(layout.getBitmapSize(), layout.getBitmapSize(), Bitmap.Config.ARGB_8888);

    final Canvas canvas = new Canvas(resultBmp);
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

    // Shader of the first avatar, redrawn on top when more than three are shown
    BitmapShader lastBitmapShader = null;

    Point pos = null;
    Matrix avatarImageMatrix = new Matrix();

    if (layout.getAvatarCount() == 0)
    {
      drawStrokeRing(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(27.0f * size), KikApplication.dipToPixels(27.0f
          * size)), canvas, path);
    }

    for (int i = 0; i < layout.getAvatarCount(); i++)
    {
      final GroupEntry member = groupPreviewMembers.get(i);
      final ImageUtils.BitmapHolder holder = new BitmapHolder();
      Bitmap image = loadAvatarBitmap(
          loader, avatarResult, holder, false,
          DisplayOnlyUserImageRequest
              .getDisplayOnlyUserImageRequest(member));

      if (layout.getAvatarCount() == 1)
      {
        drawStrokeRing(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(36.0f * size),
            KikApplication.dipToPixels(36.0f * size)), canvas, path);
        drawBitmapShaderAvatar(layout.getAvatarSize(), new Point(KikApplication.dipToPixels(18.0f * size),
            KikApplication.dipToPixels(18.0f * size)), canvas, layout.getBorderWidth(), path, image,
            avatarImageMatrix);
      }
      else
      {
        if (i < layout.getPositions().size())
        {
          pos = layout.getPosition(i);
          final BitmapShader avatarShader = drawBitmapShaderAvatar(layout.getAvatarSize(), pos, canvas,
              layout.getBorderWidth(), path, image, avatarImageMatrix);
          if (i == 0)
            lastBitmapShader = avatarShader;
        }
      }
    }

    if (layout.getAvatarCount() > 3)
    {
      pos = layout.getPosition(0);
      if (lastBitmapShader != null)
        drawCroppedAvatar(layout, path, pos, canvas, lastBitmapShader);
    }

    avatarResult.bitmap = resultBmp;
    return avatarResult;
  }

  /**
   * Synchronously loads a bitmap given an image request.
   * 
   * @param loader
   *          - image loader to use
   * @param request
   *          - image request
   * @return bitmap if immediately available, null otherwise.
   */
  public static Bitmap loadBitmapSync(final KikVolleyImageLoader loader,
      final KikImageRequest request)
  {
    if (loader == null || request == null)
    {
      return null;
    }

    // The result is whatever the listener stored while get was running; a response that arrives
    // later is ignored, so this returns null for any image not ready immediately.
    final BitmapHolder bitmapHolder = new BitmapHolder();
    loader.get(request, new KikVolleyImageLoader.ImageListener()
    {
      @Override
      public final void onResponse(final KikVolleyImageLoader.ImageContainer response, final boolean isImmediate)
      {
        if (response != null && isImmediate)
        {
          bitmapHolder.setBitmap(response.getBitmap());
          bitmapHolder.markLoaded();
        }
      }

      @Override
      public final void onErrorResponse(final VolleyError error)
      {

      }
    }, 0, 0, true);

    return bitmapHolder.getBitmap();
  }

  /**
   * Asynchronously loads a bitmap given an image request.
   * 
   * @param loader
   *          - image loader to use
   * @param request
   *          - image request
   * @return promise of bitmap
   */
  public static Promise<Bitmap> loadBitmapAsync(final KikVolleyImageLoader loader,
      final KikImageRequest request, final boolean cacheBitmap)
  {
    // Missing arguments give an already-failed promise rather than an exception.
    if (loader == null || request == null)
    {
      final Promise<Bitmap> promise = new Promise<>();
      promise.fail(new IllegalArgumentException("request or loader was null"));
      return promise;
    }

    final Promise<Bitmap> pending = new Promise<>();
    loader.get(request, new KikVolleyImageLoader.ImageListener()
    {
      @Override
      public final void onResponse(final KikVolleyImageLoader.ImageContainer response, final boolean isImmediate)
      {
        if (response == null)
        {
          pending.fail(new IllegalArgumentException("null response"));
        }
        else if (response.getBitmap() != null || !isImmediate)
        {
          pending.resolve(response.getBitmap());
        }
      }

      @Override
      public final void onErrorResponse(final VolleyError error)
      {
        pending.fail(error);
      }
    }, 0, 0, cacheBitmap);

    return pending;
  }

  /**
   * Redraws one avatar with the rectangle from (0,0) to (pos.x + clipOffset, pos.y + avatarSize)
   * excluded, so only the part outside it is painted. With pos (20,20), clipOffset 5 and
   * avatarSize 30, the excluded area is x 0-25 and y 0-50, so only the circle's part right of x=25
   * is redrawn. save and restore keep the clip from affecting later drawing.
   */
  private static void drawCroppedAvatar(final AvatarLayout layout, final Path path, final Point pos,
      final Canvas canvas, final BitmapShader shader)
  {
    
    canvas.save();
    canvas.clipRect(0, 0, pos.x + layout.getClipOffset(), pos.y + layout.getAvatarSize(),
        Region.Op.DIFFERENCE);
    path.reset();
    path.addCircle(pos.x, pos.y, layout.getAvatarSize() / 2.0f + layout.getBorderWidth(),
        Path.Direction.CW);
    // Cuts the transparent border first, so the redrawn part is separated from whatever it now
    // covers.
    canvas.drawPath(path, clearPaint);
    path.reset();
    path.addCircle(pos.x, pos.y, layout.getAvatarSize() / 2.0f, Path.Direction.CW);
    
    if (shader != null)
    {
      shaderPaint.setShader(shader);
      canvas.drawPath(path, shaderPaint);
    }
    else 
    {
      canvas.drawPath(path, fillPaint);  
    }
    
    canvas.restore();
  }

  /**
   * The radius is reduced by the stroke width so the ring stays inside a diameter of size: for
   * size 40 and a 1 px stroke the radius is 19.
   */
  private static void drawStrokeRing(final int size, final Point center,
      final Canvas canvas, final Path path)
  {
    path.reset();
    path.addCircle(center.x, center.y, size / 2.0f - strokePaint.getStrokeWidth(),
        Path.Direction.CW);
    canvas.drawPath(path, strokePaint);
  }

  /**
   * Same ring-then-circle steps as drawBitmapShaderAvatar, but filled with translucent grey; a
   * null center draws nothing.
   */
  private static void drawPlaceholderAvatar(final int size, final Point center,
      final Canvas canvas, final Path path, final int borderWidth)
  {
    if (center == null)
      return;

    path.reset();
    path.addCircle(center.x, center.y, size / 2.0f + borderWidth,
        Path.Direction.CW);
    canvas.drawPath(path, clearPaint);

    path.reset();
    path.addCircle(center.x, center.y, size / 2.0f, Path.Direction.CW);
    canvas.drawPath(path, fillPaint);
  }

  /**
   * Builds a 640x640 white card: the picture is stretched to 220x220 and shown as a circle of
   * radius 110 centered at (320,268), the logo goes at the bottom right, and the two text lines
   * are centered at x=320. It can throw OutOfMemoryError, which it declares so callers can handle
   * it.
   */
  public static Bitmap createShareImage(final Context ctx, final String name, final Bitmap picture)
      throws OutOfMemoryError
  {
    final Bitmap logoBitmap = BitmapFactory.decodeResource(ctx.getResources(),
        R.drawable.img_profile_share_kik);
    final String additionalText = ctx.getString(R.string.share_image_additional_text);

    final Bitmap scaledPic = Bitmap.createScaledBitmap(picture, 220, 220, true);

    final Bitmap result = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(result);

    canvas.drawColor(ctx.getResources().getColor(R.color.white));

    final Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setFilterBitmap(true);

    // create a bitmap shader and draw it
    final Paint shader = new Paint();
    BitmapShader profileDrawable = new BitmapShader(scaledPic, TileMode.CLAMP, TileMode.CLAMP);
    final Matrix matrix = new Matrix();
    // Moves the shader so the scaled picture's top-left matches the circle's bounding box: 320 -
    // 110 = 210 and 268 - 110 = 158.
    float x = 320 - (scaledPic.getWidth() / 2);
    float y = 268 - (scaledPic.getHeight() / 2);
    matrix.setTranslate(x, y);
    profileDrawable.setLocalMatrix(matrix);
    shader.setAntiAlias(true);
    shader.setDither(true);
    shader.setFilterBitmap(true);
    shader.setShader(profileDrawable);
    canvas.drawCircle(320, 268, scaledPic.getWidth() / 2, shader);

    // Draw logo bottom right
    paint.setColorFilter(null);
    // The logo is stretched into a 100x49 pixel box whatever its own size.
    canvas.drawBitmap(logoBitmap, null, new Rect(510, 561, 610, 610), paint);

    // Additional text
    paint.setColorFilter(null);
    // Typefaces are loaded from the assets on each call, first the medium weight for the extra
    // line and then the regular weight for the name.
    paint.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/Roboto-Medium.ttf"));
    paint.setTextAlign(Align.CENTER);
    paint.setColor(ctx.getResources().getColor(R.color.text_primary));
    paint.setTextSize(36.0f);
    // Text lines are skipped when their string is null; baselines are at y=423 and y=467.
    if (additionalText != null)
      canvas.drawText(additionalText, 320, 423, paint);

    // Name
    paint.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/Roboto-Regular.ttf"));
    paint.setTextSize(30.0f);
    paint.setColor(ctx.getResources().getColor(R.color.text_secondary));
    if (name != null)
      canvas.drawText(name, 320, 467, paint);

    return result;
  }

  /**
   * Returns the account's profile picture only if the loader delivers it immediately during load;
   * otherwise, or when no request can be built, it returns the bundled share placeholder image.
   */
  public static Bitmap loadProfileShareImage(final Account account, final Context ctx,
      final KikVolleyImageLoader loader, final Mixpanel logger)
  {
    Bitmap picture = null;
    final KikImageRequest picRequest = MyPicImageRequest.getProfileRequest(account, null, 0, 0, null,
        false,
        false, logger);
    if (picRequest != null)
    {
      ImageUtils.BitmapHolder holder = new BitmapHolder();
      loader.load(picRequest,
          new KikVolleyImageLoader.ImageListener()
          {

            @Override
            public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate)
            {
              if (response != null && isImmediate)
              {
                
                // Only the bitmap is stored, without markLoaded, because the check below looks
                // only at whether a bitmap is present.
                holder.setBitmap(response.getBitmap());
              }

            }

            @Override
            public void onErrorResponse(VolleyError error)
            {
              
            }
          }, 0, 0, true);

      if (holder.getBitmap() == null)
      {
        holder.setBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img_profile_share_placeholder));
      }

      picture = holder.getBitmap();
    }
    else
    {
      picture = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img_profile_share_placeholder);
    }

    return picture;
  }

  /**
   * Scales by the smaller of the two ratios so the result fits both limits and keeps the aspect
   * ratio, rounding up. 400x300 into 200x200 gives ratios 0.5 and 0.667, so 200x150; 100x50 into
   * 400x400 enlarges by 4 to 400x200.
   */
  public static Point fitWithin(int inputWidth, int inputHeight, int availableWidth,
      int availableHeight)
  {
    Point result;
    // A zero input dimension would divide by zero, so the input size is returned unchanged.
    if (inputHeight == 0 || inputWidth == 0)
    {
      result = new Point(inputWidth, inputHeight);
    }
    else
    {
      double widthRatio = (double) availableWidth / (double) inputWidth;
      double heightRatio = (double) availableHeight / (double) inputHeight;
      double smallestRatio = Math.min(widthRatio, heightRatio);

      int height = (int) Math.ceil(inputHeight * smallestRatio);
      int width = (int) Math.ceil(inputWidth * smallestRatio);
      result = new Point(width, height);
    }

    return result;
  }

}
