"""PIC part: placeholder art its screens name (one solid shape each: a 24px PNG for mipmaps, a shape for drawables),
coloured by name so they tell apart (drawable_7f08NNNN: the numeric ids the screens name, pinned in values/pic_public.xml). Run from
the project root; not part of the build."""
import zlib, struct, hashlib
RES = 'src/main/res/'
MIPMAP = ['ic_drag_delete', 'ic_drag', 'icon_puzzle_clear_watermark', 'icon_common_close', 'icon_puzzle_add_page_enabled', 'icon_puzzle_add_page_disabled', 'ic_flash_on_24', 'ic_flash_auto_24', 'ic_flash_off_24', 'ic_flashlight_24']
DRAWABLE = ['green_border', 'icon_enhance_original', 'icon_enhance', 'icon_brightness', 'icon_gray', 'icon_black_white', 'icon_save_ink', 'icon_result', 'icon_ocr_record_result', 'bg_image_load_default', 'fram_base_delete', 'drawable_7f0801c1', 'drawable_7f0801c2', 'drawable_7f0801ca'] + ['ic_puzzle_mode_%d' % i for i in range(1, 9) if i != 3]
def colour(name):
    h = hashlib.md5(name.encode()).hexdigest()
    return '#FF' + ''.join('%02X' % (60 + int(h[i:i + 2], 16) % 150) for i in (0, 2, 4))
def png(name, size=24):
    c = colour(name); r, g, b = int(c[3:5], 16), int(c[5:7], 16), int(c[7:9], 16)
    raw = b''.join(b'\x00' + bytes([r, g, b]) * size for _ in range(size))
    def chunk(t, data): return struct.pack('>I', len(data)) + t + data + struct.pack('>I', zlib.crc32(t + data) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
for n in MIPMAP:
    open(RES + 'mipmap/%s.png' % n, 'wb').write(png(n))
for n in DRAWABLE:
    open(RES + 'drawable/%s.xml' % n, 'w').write('''<?xml version="1.0" encoding="utf-8"?>
<!-- Placeholder for %s: one solid shape. -->
<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">
    <solid android:color="%s" />
    <size android:width="24dp" android:height="24dp" />
</shape>
''' % (n, colour(n)))
print(len(MIPMAP), 'mipmaps,', len(DRAWABLE), 'drawables')
