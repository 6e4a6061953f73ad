"""P3 BIND: the binding classes the mappers name that are absent, written as the generated ones beside them are: an
abstract base (extends ViewDataBinding, final view fields, a constructor taking the views by position; the click
listener variable where its screen sets one) unless the base exists, and the Impl the mapper creates (sViewsWithIds,
mapBindings, executeBindings); with the layout that holds those views under the mapper's name. Views, ids and bases
come from the screens that use them (album/ui, app/ui/adapter/FilterViewHolder) or from the layout written for the
core (dialog_video_tip). Run from the project root; prints what it wrote."""
import os
J = 'src/main/java/'
RES = 'src/main/res/layout/'
SHORT = ('android.widget.', 'android.view.')
def simple(t): return t.split('.')[-1]
def tag(t):
    for p in SHORT:
        if t.startswith(p): return t[len(p):]
    return t
# (package, base, base exists?, impl, layout, R class of the ids, root type, views, click listener bound to, doc)
# views: (type, field, id, parent field or None, extra layout attributes)
S = [
 ('app.binding2', 'CommonViewBinding', False, 'AlbumItemBinding', 'album_vm', 'com.zaltevio.album.R', 'android.widget.LinearLayout', [
   ('android.widget.ImageView', 'imageView', 'image_view', None, 'android:layout_width="56dp" android:layout_height="56dp" android:scaleType="centerCrop"'),
   ('android.widget.LinearLayout', 'textLayout', 'text_layout', None, 'android:layout_width="0dp" android:layout_height="wrap_content" android:layout_weight="1" android:orientation="vertical" android:paddingStart="12dp"'),
   ('android.widget.TextView', 'subtitleText', 'subtitle_text', 'textLayout', ''),
   ('android.widget.TextView', 'titleText', 'title_text', 'textLayout', ''),
   ('android.widget.ImageView', 'leadingImage', 'leading_image', None, 'android:layout_width="24dp" android:layout_height="24dp"')],
   None, 'An album row: its cover, name, item count and the mark of the selected album.'),
 ('app.binding2', 'ItemActionBinding', False, 'ImageCheckBinding', 'album_vm_check', 'com.zaltevio.album.R', 'android.widget.FrameLayout', [
   ('android.widget.FrameLayout', 'container', 'container', None, 'android:layout_width="64dp" android:layout_height="64dp"'),
   ('android.widget.ImageView', 'itemImage', 'item_image', 'container', 'android:layout_width="match_parent" android:layout_height="match_parent" android:scaleType="centerCrop"'),
   ('android.widget.ImageView', 'deleteButton', 'delete_button', 'container', 'android:layout_width="20dp" android:layout_height="20dp" android:layout_gravity="top|end"')],
   None, 'A picked item in the selection strip: its thumbnail and the button that removes it.'),
 ('app.binding2', 'VideoItemBindingBase', False, 'VideoGridBinding', 'album_vm_media', 'com.zaltevio.album.R', 'android.widget.FrameLayout', [
   ('android.widget.ImageView', 'coverImage', 'cover_image', None, 'android:layout_width="match_parent" android:layout_height="120dp" android:scaleType="centerCrop"'),
   ('android.view.View', 'coverMask', 'cover_mask', None, 'android:layout_width="match_parent" android:layout_height="120dp" android:background="#66000000" android:visibility="gone"'),
   ('android.widget.FrameLayout', 'btnCheck', 'btn_check', None, 'android:layout_width="32dp" android:layout_height="32dp" android:layout_gravity="top|end"'),
   ('android.widget.TextView', 'checkText', 'check_text', 'btnCheck', 'android:layout_gravity="center" android:text=""'),
   ('android.widget.ImageView', 'ivTagFree', 'iv_tag_free', None, 'android:layout_width="24dp" android:layout_height="24dp" android:layout_gravity="top|end" android:visibility="gone"'),
   ('android.widget.LinearLayout', 'bottomBar', 'bottom_bar', None, 'android:layout_width="match_parent" android:layout_height="wrap_content" android:layout_gravity="bottom" android:orientation="horizontal"'),
   ('android.widget.ImageView', 'checkIcon', 'check_icon', 'bottomBar', 'android:layout_width="16dp" android:layout_height="16dp"'),
   ('android.widget.TextView', 'timeText', 'time_text', 'bottomBar', 'android:text=""'),
   ('android.widget.TextView', 'formatText', 'format_text', 'bottomBar', 'android:text=""')],
   None, 'A photo or video cell of the album grid: cover, selection badge and mask, free tag, and the bar with the type and duration.'),
 ('app.binding2', 'TextBindingBase', False, 'EmptyStateBinding', 'album_vh_record_empty', 'com.zaltevio.album.R', 'android.widget.LinearLayout', [
   ('android.widget.TextView', 'textView', 'text_view', None, 'android:text="暂无图片"')],
   None, 'The empty state of the album grid: its text.'),
 ('app.binding2', 'LottieHintBindingBase', False, 'AlbumHintBinding', 'dialog_album', 'com.zaltevio.album.R', 'android.widget.LinearLayout', [
   ('com.airbnb.lottie.LottieAnimationView', 'lottieView', 'lottie_view', None, 'android:layout_width="240dp" android:layout_height="240dp"'),
   ('android.widget.TextView', 'sureText', 'sure_text', None, 'android:text="知道了" android:padding="12dp"')],
   None, 'The album hint dialog: its animation and the button that closes it.'),
 ('app.binding2', 'VideoBindingBase', False, 'VideoItemBinding', 'fragment_video_preview', 'com.zaltevio.album.R', 'android.widget.FrameLayout', [
   ('cn.jzvd.JzvdStd', 'videoPlayer', 'video_player', None, 'android:layout_width="match_parent" android:layout_height="match_parent"'),
   ('android.widget.LinearLayout', 'topBar', 'top_bar', None, 'android:layout_width="match_parent" android:layout_height="48dp" android:orientation="horizontal" android:gravity="center_vertical"'),
   ('android.widget.ImageView', 'imageView', 'image_view', 'topBar', 'android:layout_width="48dp" android:layout_height="48dp" android:padding="12dp" android:src="@drawable/ic_back"'),
   ('android.widget.TextView', 'titleText', 'title_text', 'topBar', 'android:text="" android:singleLine="true"')],
   'imageView', 'The video preview page: the player, the back button (the click listener closes the page) and the title.'),
 ('databinding', 'FilterItemBinding', False, 'filterbinding.LayoutImageItemFilterBinding', 'layout_image_item_filter', 'com.zaltevio.recognize.R', 'android.widget.LinearLayout', [
   ('android.widget.FrameLayout', 'imageFrame', 'image_frame', None, ''),
   ('android.widget.ImageView', 'imageFilterImageView', 'imageFilterImageView', 'imageFrame', 'android:layout_width="64dp" android:layout_height="64dp" android:scaleType="centerCrop"'),
   ('android.widget.ImageView', 'checkboxImageView', 'checkboxImageView', 'imageFrame', 'android:layout_width="20dp" android:layout_height="20dp" android:layout_gravity="end" android:visibility="gone"'),
   ('android.widget.TextView', 'filterNameText', 'nameFilterTextView', None, 'android:text=""')],
   None, 'An image filter in the filter strip: the preview, its check mark and the filter name.'),
]

def write_base(pkg, base, views, click, doc):
    imps = sorted({'android.view.View', 'androidx.annotation.NonNull', 'androidx.databinding.ViewDataBinding'} | {t for t, *_ in views if '.' in t} | ({'androidx.annotation.Nullable'} if click else set()))
    o = ['package %s;' % pkg, ''] + ['import %s;' % i for i in imps] + ['', '/**', ' * %s' % doc, ' */', 'public abstract class %s extends ViewDataBinding {' % base]
    for t, f, *_ in views: o += ['    @NonNull', '    public final %s %s;' % (simple(t), f)]
    if click:
        o += ['    @Nullable', '    protected View.OnClickListener mClickListener;', '',
              '    @Nullable', '    public View.OnClickListener getClickListener() {', '        return mClickListener;', '    }', '',
              '    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);']
    o.append('')
    ps = ''.join('\n        , %s %s' % (simple(t), f) for t, f, *_ in views)
    o += ['    public %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (base, ps), '        super(_bindingComponent, _root, _localFieldCount);']
    o += ['        this.%s = %s;' % (f, f) for t, f, *_ in views] + ['    }', '}', '']
    return '\n'.join(o)

def write_impl(pkg, base, impl, views, rcls, root, click, layout):
    ipkg, _, iname = impl.rpartition('.')
    ipkg = ipkg or pkg
    imps = {'android.util.SparseIntArray', 'android.view.View', 'androidx.annotation.NonNull', 'androidx.databinding.DataBindingComponent', root} | {t for t, *_ in views if '.' in t}
    if ipkg != pkg: imps.add(pkg + '.' + base)
    if click: imps.add('androidx.annotation.Nullable')
    n = len(views) + 1
    o = ['package %s;' % ipkg, ''] + ['import %s;' % i for i in sorted(imps)] + ['',
         '/** Binding of layout %s: the views found by id (sViewsWithIds), slot 0 is the root. */' % layout,
         'public class %s extends %s {' % (iname, base),
         '    public static final SparseIntArray sViewsWithIds;', '', '    static {', '        sViewsWithIds = new SparseIntArray();']
    o += ['        sViewsWithIds.put(%s.id.%s, %d);' % (rcls, i, k + 1) for k, (t, f, i, *_) in enumerate(views)]
    o += ['    }', '', '    public long mDirtyFlags = -1L;', '',
          '    public %s(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {' % iname,
          '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, null, sViewsWithIds));' % n, '    }', '',
          '    private %s(DataBindingComponent bindingComponent, View root, Object[] bindings) {' % iname,
          '        super(bindingComponent, root, 0%s);' % ''.join('\n            , (%s) bindings[%d]' % (simple(t), k + 1) for k, (t, *_) in enumerate(views)),
          '        ((%s) bindings[0]).setTag(null);' % simple(root),
          '        root.setTag(androidx.databinding.library.R.id.dataBinding, this);', '        invalidateAll();', '    }', '']
    full = 2 if click else 1
    o += ['    @Override', '    public void invalidateAll() {', '        synchronized (this) {', '            mDirtyFlags = 0x%xL;' % (2 if click else 1), '        }', '        requestRebind();', '    }', '',
          '    @Override', '    public boolean hasPendingBindings() {', '        synchronized (this) {', '            return mDirtyFlags != 0;', '        }', '    }', '']
    if click:
        o += ['    @Override', '    public void setClickListener(@Nullable View.OnClickListener clickListener) {', '        this.mClickListener = clickListener;',
              '        synchronized (this) {', '            mDirtyFlags |= 0x1L;', '        }', '        notifyPropertyChanged(1);', '        requestRebind();', '    }', '',
              '    @Override', '    public void executeBindings() {', '        long dirtyFlags;', '        synchronized (this) {', '            dirtyFlags = mDirtyFlags;', '            mDirtyFlags = 0;', '        }',
              '        View.OnClickListener clickListener = mClickListener;', '        // Bit 1: the listener changed; bit 2: everything.',
              '        if ((dirtyFlags & 0x3L) != 0) {', '            this.%s.setOnClickListener(clickListener);' % click, '        }', '    }', '}', '']
    else:
        o += ['    @Override', '    public void executeBindings() {', '        synchronized (this) {', '            mDirtyFlags = 0;', '        }', '    }', '}', '']
    return ipkg, iname, '\n'.join(o)

def layout_xml(layout, root, views, note):
    NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    def node(t, f, i, extra, ind):
        a = '%s<%s android:id="@+id/%s"' % (' ' * ind, tag(t), i)
        if 'layout_width' not in extra: a += ' android:layout_width="wrap_content" android:layout_height="wrap_content"'
        if extra: a += ' ' + extra
        kids = [v for v in views if v[3] == f]
        if not kids: return [a + ' />']
        return [a + '>'] + sum((node(k[0], k[1], k[2], k[4], ind + 2) for k in kids), []) + ['%s</%s>' % (' ' * ind, tag(t))]
    rattrs = ' android:orientation="vertical"' if tag(root) == 'LinearLayout' else ''
    h = 'match_parent' if layout.startswith('fragment_') else 'wrap_content'
    o = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- %s -->' % note,
         '<%s %s android:layout_width="match_parent" android:layout_height="%s"%s android:tag="layout/%s_0">' % (tag(root), NS, h, rattrs, layout)]
    for t, f, i, p, extra in views:
        if p is None: o += node(t, f, i, extra, 2)
    o.append('</%s>' % tag(root))
    return '\n'.join(o) + '\n'

for pkg, base, exists, impl, layout, rcls, root, views, click, doc in S:
    if not exists:
        p = J + pkg.replace('.', '/') + '/' + base + '.java'
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'w').write(write_base(pkg, base, views, click, doc)); print(p)
    ipkg, iname, code = write_impl(pkg, base, impl, views, rcls, root, click, layout)
    p = J + ipkg.replace('.', '/') + '/' + iname + '.java'
    os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'w').write(code); print(p)
    open(RES + layout + '.xml', 'w').write(layout_xml(layout, root, views, '%s (binding %s.%s). %s' % (layout, ipkg, iname, doc))); print(RES + layout + '.xml')
