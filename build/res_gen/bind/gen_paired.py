"""P3 BIND: six of the absent bindings the main mapper names belong, by their names, to layouts the core inflates
under its own names with a base that has no impl (notes: gen_plain.py wrote them from the base's fields):
item_record_type = single_text_5 (RecordTagItemBinder, SingleTextBinding5), vh_record_empty_small = content_view_1
(FolderEmptyVh, TwoTextBinding3), vm_home_tools_group_1 = menu_tools (HomeToolsFragment, TitleBarBinding4),
vm_edit_ticket_info = rc_item_ticket_child (ChildCountHolder, MessageBinding2), pop_camara_size_list =
view_filter_setting (CameraFilterSettingDialog, RecyclerListBinding6), dialog_make_id_photo_loading =
progress_text (MessageDialog, ProgressTextBindingBase, which extends ProgressBinding3 for the doodle ProgressDialog's progress_layout2; hand-kept since). The impl extends that base and binds that layout's views;
the layout takes the mapper's root tag, and its code name the mapper's number (gen_layouts_bind.py pins it).
Run from the project root after gen_absent.py's root-only classes."""
import re, os
J = 'src/main/java/app/ui/binding/'
RES = 'src/main/res/layout/'
# mapper layout, code layout, base, impl, root type, views passed to the base in order: (type, id or None for the root)
P = [
 ('item_record_type', 'single_text_5', 'SingleTextBinding5', 'ItemRecordTypeBinding', 'LinearLayout', [('TextView', 'text_view')]),
 ('vh_record_empty_small', 'content_view_1', 'TwoTextBinding3', 'VhRecordEmptySmallBinding', 'LinearLayout',
  [('TextView', 'tv_title'), ('androidx.appcompat.widget.AppCompatImageView', 'iv_empty'), ('TextView', 'tv_desc')]),
 ('vm_home_tools_group_1', 'menu_tools', 'TitleBarBinding4', 'VmHomeToolsGroup1Binding', 'LinearLayout', [('TextView', 'title_text')]),
 ('vm_edit_ticket_info', 'rc_item_ticket_child', 'MessageBinding2', 'VmEditTicketInfoBinding', 'LinearLayout', [('LinearLayout', None), ('TextView', 'message_text')]),
 ('pop_camara_size_list', 'view_filter_setting', 'RecyclerListBinding6', 'PopCamaraSizeListBinding', 'LinearLayout',
  [('TextView', 'title_text'), ('TextView', 'subtitle_text'), ('androidx.recyclerview.widget.RecyclerView', 'list_view')]),
 ('dialog_make_id_photo_loading', 'progress_layout2', 'ProgressBinding3', 'DialogMakeIdPhotoLoadingBinding', 'LinearLayout', [('ProgressBar', 'progress_bar')]),
]
PAIRS = {m: c for m, c, *_ in P}
if __name__ == '__main__':
    for mapper, code, base, impl, root, views in P:
        slots, k = [], 0
        for t, i in views:
            if i is None: slots.append(0)
            else: k += 1; slots.append(k)
        n = k + 1
        imps = {'android.util.SparseIntArray', 'android.view.View', 'androidx.annotation.NonNull', 'androidx.databinding.DataBindingComponent',
                'com.zaltevio.recognize.R', 'android.widget.' + root}
        imps |= {t if '.' in t else 'android.widget.' + t for t, _ in views}
        o = ['package app.ui.binding;', ''] + ['import %s;' % x for x in sorted(imps)] + ['',
             '/**', ' * Binding of layout %s (the core inflates it as %s): the views found by id, slot 0 is the root.' % (mapper, code), ' */',
             'public class %s extends %s {' % (impl, base), '    public static final SparseIntArray sViewsWithIds;', '', '    static {',
             '        sViewsWithIds = new SparseIntArray();']
        o += ['        sViewsWithIds.put(R.id.%s, %d);' % (i, s) for (t, i), s in zip(views, slots) if i]
        o += ['    }', '', '    public long mDirtyFlags = -1L;', '',
              '    public %s(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {' % impl,
              '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, null, sViewsWithIds));' % n, '    }', '',
              '    private %s(DataBindingComponent bindingComponent, View root, Object[] bindings) {' % impl,
              '        super(bindingComponent, root, 0%s);' % ''.join(', (%s) bindings[%d]' % (t.split('.')[-1], s) for (t, _), s in zip(views, slots)),
              '        ((%s) bindings[0]).setTag(null);' % root,
              '        root.setTag(androidx.databinding.library.R.id.dataBinding, this);', '        invalidateAll();', '    }', '',
              '    @Override', '    public void invalidateAll() {', '        synchronized (this) {', '            mDirtyFlags = 0x1L;', '        }', '        requestRebind();', '    }', '',
              '    @Override', '    public boolean hasPendingBindings() {', '        synchronized (this) {', '            return mDirtyFlags != 0;', '        }', '    }', '',
              '    @Override', '    public void executeBindings() {', '        synchronized (this) {', '            mDirtyFlags = 0;', '        }', '    }', '}', '']
        open(J + impl + '.java', 'w').write('\n'.join(o))
        x = open(RES + code + '.xml').read()
        x = x.replace('android:tag="layout/%s_0"' % code, 'android:tag="layout/%s_0"' % mapper)
        for t, i in views:  # a view the base takes that the layout lacks
            if i and '@+id/%s"' % i not in x:
                tag = t.replace('android.widget.', '')
                x = x.replace('\n</%s>' % root, '\n  <%s android:id="@+id/%s" android:layout_width="wrap_content" android:layout_height="wrap_content" />\n</%s>' % (tag, i, root))
        if not x.split('\n')[1].startswith('<!--'):
            x = x.replace('?>\n', '?>\n<!-- %s (binding app.ui.binding.%s); the core inflates it as %s. -->\n' % (mapper, impl, code), 1)
        open(RES + code + '.xml', 'w').write(x)
        if os.path.exists(RES + mapper + '.xml'): os.remove(RES + mapper + '.xml')
        print(impl, '->', code)
