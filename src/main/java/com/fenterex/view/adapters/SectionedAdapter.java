/*
 * Joins several child adapters into one list, with each child as a titled section that has an
 * optional header row before its items. A position is mapped by walking the sections in order,
 * skipping those with no items and subtracting each section's size until the position falls inside
 * one. The headers adapter is kept index-parallel with the sections list, so header views are
 * fetched by section index. View type 0 is reserved for headers, and each child gets its own block
 * of types after it.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import lynx.stock.R;

public class SectionedAdapter extends BaseAdapter {

  /**
   * Sections in display order. The add methods append, and putSection replaces a section in place.
   */
  private final List<Section> sections = new ArrayList<Section>();
  private final ArrayAdapter<String> headers;

  public SectionedAdapter(Context context) {
    // Header titles drawn with the header layout, held in the same order as the sections.
    headers = new ArrayAdapter<String>(context, R.layout.list_talk_to_header);
  }

  @Override
  public boolean isEmpty() {
    return getCount() == 0;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  /**
   * A null adapter is ignored, and titles are not checked for duplicates. findAdapter and
   * setHeaderVisible act on the first match.
   */
  public final void addSection(String title, Adapter adapter) {
    if (adapter != null) {
      headers.add(title);
      sections.add(new Section(title, adapter, true));
    }
  }

  public final void addSectionWithHeader(String title, Adapter adapter, boolean showHeader) {
    if (adapter != null) {
      headers.add(title);
      sections.add(new Section(title, adapter, showHeader));
    }
  }

  /**
   * Replaces an existing section with the same title at its current index and keeps its header
   * flag. An unknown title is appended with a visible header. Example: for sections [A, B],
   * putSection("A", x) removes A and inserts x's section at index 0, giving [A', B].
   */
  public final void putSection(String title, Adapter adapter) {
    if (title != null && adapter != null) {
      boolean showHeader = true;
      int index = 0;
      for (int i = 0; i < sections.size(); i++) {
        if (title.equals(sections.get(i).title)) {
          showHeader = sections.get(i).showHeader;
          index = i;
        }
      }

      if (findAdapter(title) != null) {
        headers.remove(title);
        sections.remove(index);

        headers.insert(title, index);
        sections.add(index, new Section(title, adapter, showHeader));
      }
      else {
        headers.add(title);
        sections.add(new Section(title, adapter, showHeader));
      }

    }
  }
  
  public final void addSectionWithoutHeader(String title, Adapter adapter) {
    if (adapter != null) {
      headers.add(title);
      sections.add(new Section(title, adapter, false));
    }
  }

  public final Adapter findAdapter(String title) {
    if (title != null) {
      for (int i = 0; i < sections.size(); i++) {
        if (title.equals(sections.get(i).title)) {
          return sections.get(i).adapter;
        }
      }
    }
    return null;
  }

  @Override
  public Object getItem(int position) {
    for (int i = 0; i < sections.size(); i++) {
      Section section = sections.get(i);
      Adapter adapter = section.adapter;

      if (adapter.getCount() == 0) {
        continue;
      }

      // Example: A has 2 items and a header, and B has 3 items and no header. Row 0 is A's title,
      // rows 1-2 are A's items and rows 3-5 are B's items. For position 4, A's size is 3, so the
      // position becomes 1 and B.getItem(1) is returned.
      int size = adapter.getCount() + (hasVisibleHeader(section) ? 1 : 0); // Section header
                                                                           // always at 0
      if (position == 0 && hasVisibleHeader(section)) {
        return section.title;
      }
      else if (position < size) {
        return adapter.getItem(position - (hasVisibleHeader(section) ? 1 : 0));
      }

      // otherwise jump into next section
      position -= size;
    }

    return null;
  }

  @Override
  public int getCount() {
    // total together all sections, plus one for each visible section header
    int total = 0;
    for (int i = 0; i < sections.size(); i++) {
      Section section = sections.get(i);
      Adapter adapter = section.adapter;
      int headerSize = hasVisibleHeader(section) ? 1 : 0;
      // A section with no items adds nothing, not even its header.
      if (adapter.getCount() > 0) {
        total += headerSize + adapter.getCount();
      }
    }
    return total;
  }

  @Override
  public int getViewTypeCount() {
    // assume that headers count as one, then total all sections
    int total = 1;
    // One type for headers plus each child's type count, empty sections included, so the total
    // stays fixed as items come and go.
    for (int i = 0; i < sections.size(); i++) {
      total += sections.get(i).adapter.getViewTypeCount();
    }
    return total;
  }

  @Override
  public int getItemViewType(int position) {
    // Types start at 1 and advance by each child's type count even when its section is empty, so a
    // child's types always fall in the same range. Example: if A has one type and B has two, there
    // are 4 types, and B's first item maps to 2 plus B's own type for that item.
    int type = 1;
    for (Section section : sections) {

      int size = position;
      Adapter adapter = section.adapter;

      if (adapter.getCount() == 0) {
        type += adapter.getViewTypeCount();
        continue;
      }

      int sizeOfSection = adapter.getCount() + (hasVisibleHeader(section) ? 1 : 0);

      if (size == 0 && hasVisibleHeader(section)) {
        return 0; // Section header
      }
      else if (size < sizeOfSection) {
        // Item of section
        return type + adapter.getItemViewType(position - (hasVisibleHeader(section) ? 1 : 0));
      }

      // otherwise jump into next section
      position -= sizeOfSection;
      type += adapter.getViewTypeCount();
    }
    // -1 marks a position past the last row.
    return -1;
  }

  @Override
  public boolean isEnabled(int position) {
    // Only header rows (type 0) are disabled; a position past the end, type -1, counts as enabled.
    return getItemViewType(position) != 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Counts every section, empty ones included, because headers holds one title per section at
    // the same index.
    int sectionnum = 0;
    for (int i = 0; i < sections.size(); i++) {
      Section section = sections.get(i);
      Adapter adapter = section.adapter;
      
      if (adapter.getCount() == 0){
        sectionnum++;
        continue;
      }
      
      int size = adapter.getCount() + (hasVisibleHeader(section) ? 1 : 0); // Section header
                                                                           // always at 0
      if (position == 0 && hasVisibleHeader(section)) {
        View header = headers.getView(sectionnum, convertView, parent);
        if (section.showHeader) {
          header.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else {
          header.getLayoutParams().height = 1;
        }
        return header;
      }
      else if (position < size) {

        return adapter.getView(position - (hasVisibleHeader(section) ? 1 : 0), convertView, parent);
      }

      // otherwise jump into next section
      position -= size;
      sectionnum++;
    }
    return null;
  }

  /**
   * A header shows only when its flag is set and its section has at least one item.
   */
  private static boolean hasVisibleHeader(Section section) {
    return section != null && section.showHeader && section.adapter != null
        && section.adapter.getCount() > 0;
  }

  public long getItemId(int position) {
    // The id is the position itself, which is why hasStableIds reports false.
    return position;
  }

  /**
   * A header row maps to its own section's adapter, because the section's size includes the
   * header.
   */
  public final Adapter findAdapterAt(int position) {
    for (int i = 0; i < sections.size(); i++) {

      Adapter adapter = sections.get(i).adapter;

      if (adapter.getCount() == 0) {
        continue;
      }

      int sizeOfSection = adapter.getCount() + (hasVisibleHeader(sections.get(i)) ? 1 : 0);

      if (position < sizeOfSection) {
        return adapter;
      }
      else {
        position -= sizeOfSection;
      }

    }
    return null;
  }

  /**
   * Changes only the first section with this title; a null or unknown key does nothing.
   */
  public final void setHeaderVisible(String key, boolean visible) {
    Section section = null;
    if (key != null) {
      for (int i = 0; i < sections.size(); i++) {
        Section s = sections.get(i);
        if (key.equals(s.title)) {
          section = s;
          break;
        }
      }
    }

    if (section != null) {
      section.showHeader = visible;
    }
  }

  private final class Section {
    final String title;
    final Adapter adapter;
    
    boolean showHeader = true;
    
    public Section(String title, Adapter adapter, boolean visible) {
      this.title = title;
      this.adapter = adapter;
      showHeader = visible;
    }
  }
}
