/*
 * Resolves chat themes to drawable resources and decodes backgrounds. Full-size background ids
 * live in a static EnumMap, filled once at class load by switching on every Theme.Name, and
 * thumbnail ids come from a separate switch in getThumbResId. createBitmap looks up the background
 * id for a theme's name and decodes it through ImageEncoder with the held Resources. Both lookups
 * need a case for each name, so a new Theme.Name constant needs entries in both switches.
 */
package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.util.ImageEncoder;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.chat.profile.Theme;

import lynx.stock.R;

public final class ThemeResourceMapper
{
    
    public ThemeResourceMapper(final Resources resources) {
        super();
        this.resources = resources;
    }
    
    /**
     * Returns null for a null theme. Otherwise theme.name must be non-null, because
     * EnumMap.get(null) gives null and the int cast would then throw NullPointerException.
     */
    @Nullable
    public final Bitmap createBitmap(final Theme theme, final int width, final int height) {
        Bitmap bitmap;
        if (theme == null) {
            bitmap = null;
        }
        else {
            // Once class loading succeeds the map holds every Theme.Name, so any non-null name
            // finds an id. Width and height go to ImageEncoder.decodeResource unchanged.
            bitmap = ImageEncoder.decodeResource(this.resources, (int)ThemeResourceMapper.backgroundResIds.get(theme.name), width, height);
        }
        return bitmap;
    }
    
    /**
     * Static and independent of the background map: it returns only a drawable id and decodes
     * nothing.
     */
    public static int getThumbResId(@Nonnull final Theme theme) {
        int i;
        switch (theme.name) {
            case GRASS: {
                i = R.drawable.bg_thumb_grass;
                break;
            }
            case BEACHWATER: {
                i = R.drawable.bg_thumb_beachwater;
                break;
            }
            case BOKEH: {
                i = R.drawable.bg_thumb_bokeh;
                break;
            }
            case BUILDING: {
                i = R.drawable.bg_thumb_building;
                break;
            }
            case FALLENLEAVES: {
                i = R.drawable.bg_thumb_fallenleaves;
                break;
            }
            case KIK_BLUE: {
                i = R.drawable.bg_thumb_kikpattern_blue;
                break;
            }
            case KIK_GREEN: {
                i = R.drawable.bg_thumb_kikpattern_green;
                break;
            }
            case PEBBLES: {
                i = R.drawable.bg_thumb_pebbles;
                break;
            }
            case ROSE: {
                i = R.drawable.bg_thumb_rose;
                break;
            }
            case SANDDUNES: {
                i = R.drawable.bg_thumb_sanddunes;
                break;
            }
            case SHORE: {
                i = R.drawable.bg_thumb_shore;
                break;
            }
            case WALLART: {
                i = R.drawable.bg_thumb_wallart;
                break;
            }
            // Reached only by a name with no case above, and the caller gets IllegalStateException
            // naming it.
            default: {
                throw new IllegalStateException("No background resource specified for theme named: " + theme.name.name());
            }
        }
        return i;
    }
    
    /**
     * Written only by the static block below and only read afterwards. EnumMap keeps its keys in
     * enum declaration order.
     */
    private static final Map<Theme.Name, Integer> backgroundResIds = new EnumMap<Theme.Name, Integer>(Theme.Name.class);
    
    static {
        // Runs once when the class initializes. A name missing from the switch throws here, so the
        // class fails to load and every later use of it fails too.
        for (final Theme.Name name : Theme.Name.values()) {
            int backgroundResId;
            switch (name) {
                case GRASS: {
                    backgroundResId = R.drawable.bg_grass;
                    break;
                }
                case BEACHWATER: {
                    backgroundResId = R.drawable.bg_beachwater;
                    break;
                }
                case BOKEH: {
                    backgroundResId = R.drawable.bg_bokeh;
                    break;
                }
                case BUILDING: {
                    backgroundResId = R.drawable.bg_building;
                    break;
                }
                case FALLENLEAVES: {
                    backgroundResId = R.drawable.bg_fallenleaves;
                    break;
                }
                case KIK_BLUE: {
                    backgroundResId = R.drawable.bg_kikpattern_blue;
                    break;
                }
                case KIK_GREEN: {
                    backgroundResId = R.drawable.bg_kikpattern_green;
                    break;
                }
                case PEBBLES: {
                    backgroundResId = R.drawable.bg_pebbles;
                    break;
                }
                case ROSE: {
                    backgroundResId = R.drawable.bg_rose;
                    break;
                }
                case SANDDUNES: {
                    backgroundResId = R.drawable.bg_sanddunes;
                    break;
                }
                case SHORE: {
                    backgroundResId = R.drawable.bg_shore;
                    break;
                }
                case WALLART: {
                    backgroundResId = R.drawable.bg_wallart;
                    break;
                }
                default: {
                    throw new IllegalStateException("No background specified for theme named: " + name.name());
                }
            }
            ThemeResourceMapper.backgroundResIds.put(name, backgroundResId);
        }
    }
    
    /**
     * Only createBitmap uses this for decoding, and getThumbResId needs no instance.
     */
    private final Resources resources;
}
