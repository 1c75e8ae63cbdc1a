/*
 * Holds the on-screen text for eight languages as constant tables, and the helpers that turn a
 * language setting into a concrete language, a display label and an Android Context.
 * resolveLanguage is the shared core: it returns a fixed choice unchanged and maps SYSTEM to one
 * of the supported languages from the JVM default locale, falling back to English. resolveLabel
 * and createLocalizedContext both call it, so a label and a localized Context built from the same
 * setting point at the same language. The tables and the strings field are set once during class
 * initialization, and the methods keep no state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Declared abstract and given only static members, so it cannot be instantiated itself and serves
 * purely as a holder for the tables and helper functions.
 */
public abstract class Localization {

    /**
     * Arguments to AppStrings are matched by position, not by name, so every other table below
     * must list its texts in this same order. One missing or extra entry would shift each later
     * text into the wrong slot. Entries with format specifiers are filled by the same caller
     * arguments in every language, so each translation has to keep the same specifiers in the same
     * order. For example, "%s wants to send %d item(s)" takes a string and then an integer, and
     * "Version %s is available (current: %s)" takes two strings.
     */
    public static final AppStrings english = new AppStrings(
            "Receive", "Send", "Settings", "Online", "Offline",
            "Open HSend on another device, or tap Receive from Web to upload via browser.",
            "Quick Save", "Off", "Favorites", "On",
            "Receive from Web", "Upload via browser",
            "Send via Web", "Share via browser",
            "History", "Local IP addresses",
            "1. Choose what to send", "Ready to send",
            "Files", "Photos", "Folder", "Text", "Apps",
            "1 item", "%d items",
            "Clear", "Manage",
            "2. Nearby Devices", "Tap a device below to start sending",
            "Scan", "Scanning…", "Address",
            "No nearby devices found yet",
            "Make sure both devices are on the same Wi-Fi, or tap Address to connect by IP or #code.",
            "Clear after send", "Keep selection",
            "Settings",
            "General", "Receive", "Network",
            "Theme", "System", "Light", "Dark",
            "Liquid Glass", "Translucent macOS-style glass (off for Material)",
            "Animations",
            "Language", "System default",
            "Device name", "Random",
            "Save folder", "Reset",
            "Receive PIN", "Optional PIN",
            "Port", "1024 – 65535 (default: 3333)",
            "HTTPS Encryption (TLS)", "Off by default so browsers can open http:// directly",
            "Verify SHA-256 checksums", "Multicast group",
            "HSend is a fast, private local file-sharing app developed by Northbeam.", "Support", "Check for updates", "Version %s",
            "Incoming transfer", "%s wants to send %d item(s)",
            "Accept", "Decline",
            "Sending to %s", "Receiving from %s",
            "Waiting for recipient…",
            "Transfer complete", "Transfer cancelled",
            "Request declined", "Completed with errors",
            "Cancel", "Done",
            "Open with", "Your choice will be remembered when tapping files directly",
            "More apps", "No app found to open this file",
            "Copy", "Copied to clipboard",
            "Receive from Web", "Upload files from any web browser",
            "Send via Web", "Download shared files in any web browser",
            "Off", "Disabled",
            "Send", "Share files",
            "Receive", "Upload from web",
            "Select Files to Share", "Change / Add Files",
            "Open this link in any browser on the same Wi-Fi:",
            "Anyone on the same Wi-Fi can open this link to upload files to your device.",
            "Web PIN (optional)", "IP, IP:port, or #lastOctet (e.g. #135)",
            "Connect",
            "Share text", "Type or paste text / URL…",
            "Add", "PIN required",
            "Incorrect PIN. Try again.",
            "Send", "No received files yet",
            "Clear all", "Select Apps",
            "Search installed apps…", "Close",
            "Save",
            "Multicast may be restricted on this Wi-Fi. Tap Scan or enter IP manually.",
            "New Update Available",
            "Version %s is available (current: %s). Download and install now?",
            "Update", "Skip",
            "Cancel", "Downloading Update",
            "Downloading HSend v%s…",
            "Download Complete",
            "Tap Install to update HSend.",
            "Install", "Install Permission Required",
            "Allow HSend to install unknown apps to complete the update.",
            "Open Settings");

    /**
     * Some English words repeat in different slots, such as "Receive" for the tab and again for
     * the settings section, and each slot still gets its own translation. Here the tab slot is
     * "Nhận" while the settings-section slot is "Nhận tệp", which is only possible because every
     * position is an independent argument.
     */
    public static final AppStrings vietnamese = new AppStrings(
            "Nhận", "Gửi", "Cài đặt", "Trực tuyến", "Ngoại tuyến",
            "Mở HSend trên thiết bị khác, hoặc chạm Nhận qua Web để tải lên từ trình duyệt.",
            "Lưu nhanh", "Tắt", "Yêu thích", "Bật",
            "Nhận qua Web", "Tải lên từ trình duyệt",
            "Gửi qua Web", "Chia sẻ qua trình duyệt",
            "Lịch sử", "Địa chỉ IP cục bộ",
            "1. Chọn nội dung cần gửi", "Sẵn sàng gửi",
            "Tệp", "Ảnh", "Thư mục", "Văn bản", "Ứng dụng",
            "1 mục", "%d mục",
            "Xoá", "Quản lý",
            "2. Thiết bị ở gần", "Chạm vào thiết bị bên dưới để bắt đầu gửi",
            "Quét", "Đang quét…", "Địa chỉ",
            "Chưa tìm thấy thiết bị nào ở gần",
            "Hãy bảo đảm cả hai thiết bị dùng chung Wi-Fi, hoặc chạm Địa chỉ để nhập IP hay #mã.",
            "Xoá sau khi gửi", "Giữ lại danh sách",
            "Cài đặt", "Chung", "Nhận tệp", "Mạng",
            "Giao diện", "Hệ thống", "Sáng", "Tối",
            "Hiệu ứng Liquid Glass", "Giao diện kính mờ kiểu macOS (tắt để dùng Material)",
            "Hiệu ứng chuyển động", "Ngôn ngữ", "Mặc định hệ thống",
            "Tên thiết bị", "Ngẫu nhiên",
            "Thư mục lưu", "Đặt lại",
            "Mã PIN nhận", "Mã PIN tuỳ chọn",
            "Cổng", "1024 – 65535 (mặc định: 3333)",
            "Mã hoá HTTPS (TLS)", "Mặc định tắt để trình duyệt mở trực tiếp bằng http://",
            "Kiểm tra tổng kiểm SHA-256", "Nhóm Multicast",
            "HSend là ứng dụng chia sẻ tệp nội bộ nhanh và riêng tư do Northbeam phát triển.", "Ủng hộ",
            "Kiểm tra cập nhật", "Phiên bản %s",
            "Yêu cầu nhận tệp", "%s muốn gửi %d mục",
            "Chấp nhận", "Từ chối",
            "Đang gửi tới %s", "Đang nhận từ %s",
            "Đang chờ người nhận…", "Truyền tệp hoàn tất",
            "Đã huỷ truyền tệp", "Yêu cầu bị từ chối",
            "Hoàn tất với một số lỗi", "Huỷ",
            "Xong", "Mở bằng",
            "Ứng dụng đã chọn sẽ được nhớ cho các lần nhấn mở trực tiếp sau",
            "Ứng dụng khác",
            "Không tìm thấy ứng dụng để mở tệp này", "Sao chép",
            "Đã sao chép vào bảng nhớ tạm", "Nhận qua Web", "Tải tệp lên từ bất kỳ trình duyệt web nào", "Gửi qua Web", "Tải tệp xuống trên bất kỳ trình duyệt web nào",
            "Tắt", "Đã tắt",
            "Gửi", "Chia sẻ tệp",
            "Nhận", "Tải từ web",
            "Chọn tệp để chia sẻ", "Đổi / Thêm tệp",
            "Mở liên kết này trên trình duyệt bất kỳ cùng mạng Wi-Fi:",
            "Mọi thiết bị cùng mạng Wi-Fi có thể mở liên kết này để tải tệp lên máy bạn.",
            "Mã PIN Web (tuỳ chọn)", "IP, IP:cổng, hoặc #sốCuối (vd: #135)",
            "Kết nối",
            "Chia sẻ văn bản", "Nhập hoặc dán văn bản / liên kết…",
            "Thêm", "Yêu cầu mã PIN",
            "Mã PIN không đúng. Vui lòng thử lại.",
            "Gửi", "Chưa có tệp nào được nhận",
            "Xoá tất cả", "Chọn ứng dụng",
            "Tìm ứng dụng đã cài đặt…", "Đóng",
            "Lưu",
            "Multicast có thể bị hạn chế trên Wi-Fi này. Hãy chạm Quét hoặc nhập IP thủ công.",
            "Có bản cập nhật mới",
            "Đã có phiên bản %s (hiện tại: %s). Tải xuống và cài đặt ngay?",
            "Cập nhật", "Bỏ qua",
            "Huỷ", "Đang tải bản cập nhật",
            "Đang tải HSend v%s…",
            "Tải xuống hoàn tất",
            "Chạm Cài đặt để cập nhật HSend.",
            "Cài đặt", "Cần quyền cài đặt",
            "Cho phép HSend cài đặt ứng dụng không rõ nguồn gốc để hoàn tất cập nhật.",
            "Mở Cài đặt");

    /**
     * Line grouping differs from the English table, but only argument order matters. Specifier
     * order is kept: "%s 想要发送 %d 项" still takes the string before the integer, and the update
     * prompt keeps its two %s placeholders in the same sequence as the English one, so the first
     * argument still lands in the first slot.
     */
    public static final AppStrings chineseSimplified = new AppStrings(
            "接收", "发送", "设置", "在线", "离线",
            "在另一台设备上打开 HSend，或点击通过网页接收以通过浏览器上传。",
            "快速保存", "关闭", "仅收藏", "开启",
            "通过网页接收", "从浏览器上传",
            "通过网页发送", "通过浏览器分享",
            "历史记录", "本地 IP 地址",
            "1. 选择发送内容", "准备发送",
            "文件", "照片", "文件夹", "文本", "应用",
            "1 项", "%d 项",
            "清空", "管理",
            "2. 附近设备", "点击下方设备开始发送",
            "扫描", "正在扫描…", "地址",
            "暂未发现附近设备",
            "请确保两台设备处于同一 Wi-Fi，或点击地址手动输入 IP 或 #代码。",
            "发送后清空", "保留已选",
            "设置", "通用", "接收", "网络",
            "主题", "跟随系统", "浅色", "深色",
            "Liquid Glass 效果", "macOS 风格半透明毛玻璃（关闭切换至 Material）",
            "动画效果", "语言", "跟随系统",
            "设备名称", "随机",
            "保存文件夹", "重置",
            "接收 PIN 码", "可选 PIN 码",
            "端口", "1024 – 65535（默认：3333）",
            "HTTPS 加密 (TLS)", "默认关闭，方便浏览器直接打开 http://",
            "校验 SHA-256 摘要", "组播地址",
            "HSend 是由 Northbeam 开发的快速、私密本地文件传输应用。", "支持",
            "检查更新", "版本 %s",
            "收到传输请求", "%s 想要发送 %d 项",
            "接收", "拒绝",
            "正在发送给 %s", "正在接收自 %s",
            "正在等待对方响应…", "传输完成",
            "传输已取消", "请求已被拒绝",
            "已完成（存在错误）", "取消",
            "完成", "打开方式",
            "选中的应用将记住，下次点击文件可直接打开",
            "更多应用", "未找到可打开此文件的应用",
            "复制", "已复制到剪贴板",
            "通过网页接收", "通过任意网页浏览器上传文件",
            "通过网页发送", "在任意网页浏览器中下载分享的文件",
            "关闭", "已禁用",
            "发送", "分享文件",
            "接收", "网页上传",
            "选择要分享的文件", "更改 / 添加文件",
            "在同一 Wi-Fi 下的任意浏览器打开此链接：",
            "同一 Wi-Fi 下的任何人都可以打开此链接向您的设备上传文件。",
            "网页 PIN 码（可选）", "IP、IP:端口 或 #末段数字（如 #135）",
            "连接",
            "分享文本", "输入或粘贴文本 / 链接…",
            "添加", "需要 PIN 码",
            "PIN 码错误，请重试。",
            "发送", "暂无接收记录",
            "全部清除", "选择应用",
            "搜索已安装的应用…", "关闭",
            "保存",
            "此 Wi-Fi 可能限制了组播。请点击扫描或手动输入 IP。",
            "发现新版本",
            "最新版本为 %s（当前：%s）。是否立即下载并安装？",
            "更新", "跳过",
            "取消", "正在下载更新",
            "正在下载 HSend v%s…",
            "下载完成",
            "点击安装以更新 HSend。",
            "安装",
            "需要安装权限",
            "请允许 HSend 安装未知来源应用以完成更新。",
            "打开设置");

    /**
     * Line breaks fall at different points than in the English table; "アプリ" starts a new source
     * line here but is still the fifth entry of the item-type group. Counting must follow argument
     * order, not layout. "%s が %d 件を送信しようとしています" keeps the string-then-integer order that callers
     * supply.
     */
    public static final AppStrings japanese = new AppStrings(
            "受信", "送信", "設定", "オンライン", "オフライン",
            "別の端末で HSend を開くか、「Webから受信」をタップしてブラウザから送信します。",
            "クイック保存", "オフ", "お気に入り", "オン",
            "Webから受信", "ブラウザからアップロード",
            "Webで送信", "ブラウザで共有",
            "履歴", "ローカル IP アドレス",
            "1. 送信する項目を選択", "送信の準備完了",
            "ファイル", "写真", "フォルダ", "テキスト",
            "アプリ", "1件", "%d件",
            "クリア", "管理",
            "2. 近くのデバイス", "下のデバイスをタップして送信を開始",
            "スキャン", "スキャン中…", "アドレス",
            "近くのデバイスが見つかりません",
            "同じ Wi-Fi に接続されているか確認するか、「アドレス」から IP または #コードで接続してください。",
            "送信後にクリア", "選択を保持",
            "設定", "一般", "受信", "ネットワーク",
            "テーマ", "システム", "ライト", "ダーク",
            "Liquid Glass", "macOS風半透明ガラスUI（オフでMaterial）",
            "アニメーション", "言語", "システム設定",
            "デバイス名", "ランダム",
            "保存先フォルダ", "リセット",
            "受信 PIN", "任意の PIN",
            "ポート", "1024 – 65535（既定: 3333）",
            "HTTPS 暗号化 (TLS)", "ブラウザで http:// を直接開けるよう既定ではオフ",
            "SHA-256 チェックサムを検証", "マルチキャストアドレス",
            "HSend は Northbeam が開発した高速でプライベートなローカル共有アプリです。", "サポート",
            "アップデートを確認", "バージョン %s",
            "受信リクエスト", "%s が %d 件を送信しようとしています",
            "承認", "拒否",
            "%s へ送信中", "%s から受信中",
            "相手の応答を待っています…", "転送完了",
            "転送がキャンセルされました", "リクエストが拒否されました",
            "エラー付きで完了", "キャンセル",
            "完了", "アプリで開く",
            "選択したアプリを記憶し、次回から直接開きます",
            "その他のアプリ", "このファイルを開けるアプリが見つかりません",
            "コピー", "クリップボードにコピーしました",
            "Webから受信", "任意の Web ブラウザからファイルをアップロード",
            "Webで送信", "任意の Web ブラウザで共有ファイルをダウンロード",
            "オフ", "無効", "送信", "ファイル共有", "受信",
            "Webから受信", "共有するファイルを選択",
            "変更 / 追加",
            "同じ Wi-Fi 上のブラウザでこのリンクを開いてください：",
            "同じ Wi-Fi 上の誰でもこのリンクからファイルをアップロードできます。",
            "Web PIN（任意）", "IP、IP:ポート、または #末尾番号（例: #135）",
            "接続", "テキストを共有",
            "テキストや URL を入力または貼り付け…",
            "追加", "PIN が必要です",
            "PIN が正しくありません。もう一度お試しください。",
            "送信", "受信したファイルはまだありません",
            "すべて消去", "アプリを選択",
            "インストール済みアプリを検索…", "閉じる",
            "保存",
            "この Wi-Fi ではマルチキャストが制限されている可能性があります。「スキャン」または手動 IP を使用してください。",
            "新しいアップデートがあります",
            "バージョン %s が利用可能です（現在: %s）。今すぐダウンロードしてインストールしますか？",
            "更新", "スキップ", "キャンセル",
            "アップデートをダウンロード中",
            "HSend v%s をダウンロード中…",
            "ダウンロード完了",
            "「インストール」をタップして HSend を更新してください。",
            "インストール",
            "インストール権限が必要です",
            "アップデートを完了するには、不明なアプリのインストールを許可してください。",
            "設定を開く");

    /**
     * Word order differs from English in several format strings, yet the specifiers still appear
     * in the caller's order. "%s님이 %d개 항목을 보내려고 합니다" reads the string first and the integer
     * second. "버전 %s을(를) 사용할 수 있습니다 (현재: %s)" keeps the new-version string before the current one,
     * so no argument index is needed.
     */
    public static final AppStrings korean = new AppStrings(
            "받기", "보내기", "설정", "온라인", "오프라인",
            "다른 기기에서 HSend를 열거나 웹으로 받기를 눌러 브라우저에서 업로드하세요.",
            "빠른 저장", "끄기", "즐겨찾기", "켜기",
            "웹으로 받기", "브라우저에서 업로드",
            "웹으로 보내기", "브라우저로 공유",
            "기록", "로컬 IP 주소",
            "1. 보낼 항목 선택", "보낼 준비 완료",
            "파일", "사진", "폴더", "텍스트",
            "앱", "1개 항목", "%d개 항목",
            "지우기", "관리",
            "2. 주변 기기", "전송을 시작하려면 아래 기기를 탭하세요",
            "스캔", "스캔 중…", "주소",
            "주변 기기를 아직 찾지 못했습니다",
            "두 기기가 같은 Wi-Fi에 연결되어 있는지 확인하거나 주소를 눌러 IP 또는 #코드를 입력하세요.",
            "전송 후 비우기", "선택 유지",
            "설정", "일반", "받기", "네트워크",
            "테마", "시스템", "라이트", "다크",
            "Liquid Glass", "macOS 스타일 반투명 유리 (끄면 Material)",
            "애니메이션", "언어", "시스템 기본값",
            "기기 이름", "무작위",
            "저장 폴더", "초기화",
            "수신 PIN", "선택 사항 PIN", "포트",
            "1024 – 65535 (기본값: 3333)", "HTTPS 암호화 (TLS)",
            "브라우저가 http://로 바로 열 수 있도록 기본 꺼짐",
            "SHA-256 체크섬 확인", "멀티캐스트 그룹",
            "HSend는 Northbeam이 개발한 빠르고 안전한 로컬 파일 공유 앱입니다.", "후원",
            "업데이트 확인", "버전 %s", "수신 요청",
            "%s님이 %d개 항목을 보내려고 합니다", "수락",
            "거절", "%s님에게 보내는 중",
            "%s님에게서 받는 중",
            "수신자의 응답을 기다리는 중…", "전송 완료",
            "전송 취소됨", "요청이 거절됨",
            "오류와 함께 완료됨", "취소", "완료",
            "다음으로 열기",
            "선택한 앱을 기억해 다음부터 파일을 누르면 바로 엽니다",
            "다른 앱",
            "이 파일을 열 수 있는 앱이 없습니다",
            "복사", "클립보드에 복사되었습니다",
            "웹으로 받기",
            "웹 브라우저에서 파일 업로드",
            "웹으로 보내기",
            "웹 브라우저에서 공유 파일 다운로드",
            "끄기", "비활성", "보내기", "파일 공유", "받기",
            "웹에서 업로드", "공유할 파일 선택",
            "변경 / 추가",
            "같은 Wi-Fi의 브라우저에서 이 링크를 여세요:",
            "같은 Wi-Fi의 누구나 이 링크를 열어 기기로 파일을 업로드할 수 있습니다.",
            "웹 PIN (선택 사항)",
            "IP, IP:포트 또는 #끝자리 (예: #135)", "연결",
            "텍스트 공유",
            "텍스트 또는 URL 입력 / 붙여넣기…", "추가",
            "PIN 필요",
            "PIN이 올바르지 않습니다. 다시 시도하세요.",
            "보내기", "아직 받은 파일이 없습니다",
            "모두 지우기", "앱 선택", "설치된 앱 검색…",
            "닫기", "저장",
            "이 Wi-Fi에서는 멀티캐스트가 제한될 수 있습니다. 스캔을 누르거나 IP를 직접 입력하세요.",
            "새 업데이트 있음",
            "버전 %s을(를) 사용할 수 있습니다 (현재: %s). 지금 다운로드하여 설치할까요?",
            "업데이트", "건너뛰기", "취소",
            "업데이트 다운로드 중",
            "HSend v%s 다운로드 중…", "다운로드 완료",
            "설치를 탭하여 HSend를 업데이트하세요.",
            "설치", "설치 권한 필요",
            "업데이트를 완료하려면 알 수 없는 앱 설치를 허용해 주세요.",
            "설정 열기");

    /**
     * Both the typographic apostrophe and the plain ASCII one, as in "Plus d'apps", are ordinary
     * characters inside a Java string literal and need no escaping. Only a double quote or
     * backslash would. The table follows the same positional order as English even where several
     * short entries share one source line.
     */
    public static final AppStrings french = new AppStrings(
            "Recevoir", "Envoyer", "Paramètres", "En ligne", "Hors ligne",
            "Ouvrez HSend sur un autre appareil ou touchez Recevoir via le Web pour envoyer depuis un navigateur.",
            "Enregistrement rapide", "Désactivé", "Favoris", "Activé",
            "Recevoir via le Web", "Importer via navigateur",
            "Envoyer via le Web", "Partager via navigateur",
            "Historique", "Adresses IP locales",
            "1. Choisir quoi envoyer", "Prêt à envoyer",
            "Fichiers", "Photos", "Dossier", "Texte", "Apps",
            "1 élément", "%d éléments",
            "Effacer", "Gérer",
            "2. Appareils à proximité", "Touchez un appareil ci-dessous pour démarrer l’envoi",
            "Scanner", "Recherche…", "Adresse",
            "Aucun appareil détecté pour le moment",
            "Assurez-vous que les appareils sont sur le même Wi-Fi ou touchez Adresse pour saisir l’IP ou #code.",
            "Effacer après envoi", "Conserver la sélection",
            "Paramètres", "Général", "Réception", "Réseau",
            "Thème", "Système", "Clair", "Sombre",
            "Liquid Glass", "Verre translucide style macOS (désactivé = Material)",
            "Animations", "Langue", "Langue du système",
            "Nom de l’appareil", "Aléatoire",
            "Dossier d’enregistrement", "Réinitialiser",
            "Code PIN", "PIN facultatif",
            "Port", "1024 – 65535 (par défaut : 3333)",
            "Chiffrement HTTPS (TLS)", "Désactivé par défaut pour ouvrir http:// directement",
            "Vérifier les sommes SHA-256", "Groupe multicast",
            "HSend est une application locale de partage rapide et privée développée par Northbeam.", "Soutenir", "Vérifier les mises à jour", "Version %s",
            "Transfert entrant", "%s souhaite envoyer %d élément(s)",
            "Accepter", "Refuser",
            "Envoi vers %s", "Réception depuis %s",
            "En attente du destinataire…", "Transfert terminé",
            "Transfert annulé", "Demande refusée",
            "Terminé avec des erreurs", "Annuler",
            "Terminé", "Ouvrir avec",
            "Votre choix sera mémorisé pour ouvrir directement la prochaine fois", "Plus d'apps",
            "Aucune application trouvée pour ouvrir ce fichier", "Copier",
            "Copié dans le presse-papiers", "Recevoir via le Web", "Envoyer des fichiers depuis n’importe quel navigateur", "Envoyer via le Web", "Télécharger les fichiers partagés depuis un navigateur",
            "Désactivé", "Arrêté", "Envoyer", "Partager", "Recevoir",
            "Depuis le Web", "Sélectionner les fichiers", "Modifier / Ajouter",
            "Ouvrez ce lien sur un navigateur connecté au même Wi-Fi :",
            "Toute personne sur le même Wi-Fi peut ouvrir ce lien pour déposer des fichiers.",
            "Code PIN Web (facultatif)", "IP, IP:port ou #dernierOctet (ex. #135)",
            "Connecter",
            "Partager du texte", "Saisissez ou collez un texte / lien…",
            "Ajouter", "Code PIN requis",
            "Code PIN incorrect. Veuillez réessayer.",
            "Envoyer", "Aucun fichier reçu pour le moment",
            "Tout effacer", "Sélectionner des applications",
            "Rechercher une application…", "Fermer", "Enregistrer",
            "Le multicast est peut-être limité sur ce Wi-Fi. Touchez Scanner ou saisissez l’IP.",
            "Mise à jour disponible",
            "La version %s est disponible (actuelle : %s). Télécharger et installer ?",
            "Mettre à jour", "Ignorer",
            "Annuler", "Téléchargement de la mise à jour",
            "Téléchargement de HSend v%s…",
            "Téléchargement terminé",
            "Touchez Installer pour mettre à jour HSend.",
            "Installer", "Permission requise",
            "Autorisez HSend à installer des applications inconnues pour terminer la mise à jour.",
            "Paramètres");

    public static final AppStrings german = new AppStrings(
            "Empfangen", "Senden", "Einstellungen", "Online", "Offline",
            "Öffne HSend auf einem anderen Gerät oder tippe auf Per Web empfangen für den Browser-Upload.",
            "Schnellspeichern", "Aus", "Favoriten", "Ein",
            "Per Web empfangen", "Upload per Browser",
            "Per Web senden", "Im Browser teilen",
            "Verlauf", "Lokale IP-Adressen",
            "1. Zu sendende Inhalte wählen", "Bereit zum Senden",
            "Dateien", "Fotos", "Ordner", "Text", "Apps",
            "1 Element", "%d Elemente",
            "Leeren", "Verwalten",
            "2. Geräte in der Nähe", "Tippe unten auf ein Gerät, um zu senden",
            "Suchen", "Suche…", "Adresse",
            "Noch keine Geräte in der Nähe gefunden",
            "Stelle sicher, dass beide Geräte im selben WLAN sind, oder gib die IP bzw. #Code ein.",
            "Nach Senden leeren", "Auswahl behalten",
            "Einstellungen", "Allgemein", "Empfangen", "Netzwerk",
            "Design", "System", "Hell", "Dunkel",
            "Liquid Glass", "Durchscheinendes macOS-Glas (Aus = Material)",
            "Animationen", "Sprache", "Systemstandard",
            "Gerätename", "Zufällig",
            "Speicherordner", "Zurücksetzen",
            "Empfangs-PIN", "Optionale PIN",
            "Port", "1024 – 65535 (Standard: 3333)",
            "HTTPS-Verschlüsselung (TLS)", "Standardmäßig aus, damit Browser http:// direkt öffnen",
            "SHA-256-Prüfsummen prüfen", "Multicast-Gruppe",
            "HSend ist eine schnelle, private App von Northbeam zum Teilen im lokalen Netzwerk.", "Unterstützen", "Nach Updates suchen", "Version %s",
            "Eingehende Übertragung", "%s möchte %d Element(e) senden",
            "Annehmen", "Ablehnen",
            "Sende an %s", "Empfange von %s",
            "Warte auf Empfänger…", "Übertragung abgeschlossen",
            "Übertragung abgebrochen", "Anfrage abgelehnt",
            "Mit Fehlern abgeschlossen", "Abbrechen",
            "Fertig", "Öffnen mit",
            "Die Auswahl wird für das direkte Öffnen gespeichert", "Weitere Apps",
            "Keine App zum Öffnen dieser Datei gefunden", "Kopieren",
            "In Zwischenablage kopiert", "Per Web empfangen", "Dateien über einen beliebigen Browser hochladen", "Per Web senden", "Freigegebene Dateien in jedem Browser herunterladen",
            "Aus", "Deaktiviert", "Senden", "Dateien teilen",
            "Empfangen", "Web-Upload", "Dateien auswählen", "Ändern / Hinzufügen",
            "Öffne diesen Link in einem Browser im selben WLAN:",
            "Jeder im selben WLAN kann über diesen Link Dateien an dein Gerät senden.",
            "Web-PIN (optional)", "IP, IP:Port oder #Endung (z. B. #135)",
            "Verbinden",
            "Text teilen", "Text oder URL eingeben bzw. einfügen…",
            "Hinzufügen", "PIN erforderlich",
            "Falsche PIN. Bitte erneut versuchen.",
            "Senden", "Noch keine Dateien empfangen",
            "Alle löschen", "Apps auswählen",
            "Installierte Apps suchen…", "Schließen",
            "Speichern",
            "Multicast ist in diesem WLAN evtl. eingeschränkt. Tippe auf Suchen oder gib die IP ein.",
            "Neues Update verfügbar",
            "Version %s ist verfügbar (aktuell: %s). Jetzt herunterladen und installieren?",
            "Aktualisieren", "Überspringen",
            "Abbrechen", "Update wird heruntergeladen",
            "Lade HSend v%s herunter…",
            "Download abgeschlossen",
            "Tippe auf Installieren, um HSend zu aktualisieren.",
            "Installieren", "Installationsberechtigung erforderlich",
            "Erlaube HSend die Installation unbekannter Apps, um das Update abzuschlie\u00dfen.",
            "Einstellungen öffnen");

    /**
     * This table shows why slots are independent. The Quick Save "Off" slot and the later
     * "Disabled" slot both read "Desactivado", while the separate web "Off" slot reads "Apagado".
     * A duplicate value in one language does not force the same word elsewhere.
     */
    public static final AppStrings spanish = new AppStrings(
            "Recibir", "Enviar", "Ajustes", "En línea", "Desconectado",
            "Abre HSend en otro dispositivo o toca Recibir desde Web para subir desde el navegador.",
            "Guardado rápido", "Desactivado", "Favoritos", "Activado",
            "Recibir desde Web", "Subir por navegador",
            "Enviar por Web", "Compartir por navegador",
            "Historial", "Direcciones IP locales",
            "1. Elige qué enviar", "Listo para enviar",
            "Archivos", "Fotos", "Carpeta", "Texto", "Apps",
            "1 elemento", "%d elementos",
            "Limpiar", "Gestionar",
            "2. Dispositivos cercanos", "Toca un dispositivo para empezar a enviar",
            "Buscar", "Buscando…", "Dirección",
            "Aún no se han encontrado dispositivos cercanos",
            "Asegúrate de estar en el mismo Wi-Fi o toca Dirección para conectar por IP o #código.",
            "Limpiar tras enviar", "Mantener selección",
            "Ajustes", "General", "Recibir", "Red",
            "Tema", "Sistema", "Claro", "Oscuro",
            "Liquid Glass", "Cristal translúcido estilo macOS (desactivar = Material)",
            "Animaciones", "Idioma", "Predeterminado del sistema",
            "Nombre del dispositivo", "Aleatorio",
            "Carpeta de guardado", "Restablecer",
            "PIN de recepción", "PIN opcional",
            "Puerto", "1024 – 65535 (predeterminado: 3333)",
            "Cifrado HTTPS (TLS)", "Desactivado por defecto para abrir http:// directamente",
            "Verificar sumas SHA-256", "Grupo multicast",
            "HSend es una aplicación rápida y privada de Northbeam para compartir archivos localmente.", "Apoyar", "Buscar actualizaciones", "Versión %s",
            "Transferencia entrante", "%s quiere enviar %d elemento(s)",
            "Aceptar", "Rechazar",
            "Enviando a %s", "Recibiendo de %s",
            "Esperando al destinatario…", "Transferencia completada",
            "Transferencia cancelada", "Solicitud rechazada",
            "Completada con errores", "Cancelar",
            "Listo", "Abrir con",
            "Tu elección se recordará para abrir directamente la próxima vez", "Más apps",
            "No se encontró ninguna app para abrir este archivo", "Copiar",
            "Copiado al portapapeles", "Recibir desde Web", "Sube archivos desde cualquier navegador web", "Enviar por Web", "Descarga los archivos compartidos en cualquier navegador",
            "Apagado", "Desactivado", "Enviar", "Compartir archivos",
            "Recibir", "Subir desde web",
            "Seleccionar archivos", "Cambiar / Añadir",
            "Abre este enlace en cualquier navegador conectado al mismo Wi-Fi:",
            "Cualquier persona en el mismo Wi-Fi puede abrir este enlace para enviarte archivos.",
            "PIN web (opcional)", "IP, IP:puerto o #últimoOcteto (ej. #135)",
            "Conectar",
            "Compartir texto", "Escribe o pega texto o enlace…",
            "Añadir", "Se requiere PIN",
            "PIN incorrecto. Inténtalo de nuevo.",
            "Enviar", "Aún no hay archivos recibidos",
            "Borrar todo", "Seleccionar aplicaciones",
            "Buscar aplicaciones instaladas…", "Cerrar",
            "Guardar",
            "El multicast podría estar bloqueado en este Wi-Fi. Toca Buscar o introduce la IP.",
            "Nueva actualización disponible",
            "La versión %s está disponible (actual: %s). ¿Descargar e instalar ahora?",
            "Actualizar", "Omitir",
            "Cancelar", "Descargando actualización",
            "Descargando HSend v%s…",
            "Descarga completa",
            "Toca Instalar para actualizar HSend.",
            "Instalar", "Permiso de instalación requerido",
            "Permite que HSend instale aplicaciones desconocidas para completar la actualización.",
            "Abrir ajustes");

    /**
     * Assigned exactly once, in the static block below, which lets it stay final without an inline
     * initializer. Its value is a ProvidableLocal wrapping a StringTableBuilder.
     */
    public static final ProvidableLocal strings;

    static {
        // Static initializers run in textual order, so by the time this block executes, all eight
        // AppStrings tables above are already constructed and non-null.
        StringTableBuilder stringTableBuilder = new StringTableBuilder(19);
        // This is the only assignment to strings. Any exception thrown here would fail
        // initialization of the whole class, including the tables and the helper methods.
        strings = new ProvidableLocal(stringTableBuilder);
    }

    // The system entry shows the resolved language in parentheses.
    public static final String resolveLabel(Language language, AppStrings ui) {
        // The ui argument is read only for the SYSTEM entry; every other language ignores it and
        // returns its own display name. For example, with ui set to english and a JVM default
        // language of "de", the result is "System default" + " (" + Language.DE.getDisplayName() +
        // ")". With a default of "it", which is unsupported, the parentheses show English's
        // display name instead, because resolveLanguage falls back to EN.
        return language == Language.SYSTEM ? ui.getSystemDefault() + " (" + resolveLanguage(Language.SYSTEM).getDisplayName() + ")" : language.getDisplayName();
    }

    /**
     * Turns a language setting into a concrete language. Fixed choices pass through unchanged, and
     * SYSTEM becomes one of VI, ZH, JA, ES, DE, FR, KO or EN. The result is never SYSTEM, so
     * callers can safely ask it for a locale tag or a table. The default locale is read on every
     * call, so a change to it shows up on the next call.
     */
    public static final Language resolveLanguage(Language language) {
        // Any value other than SYSTEM returns immediately without touching the default locale, so
        // an explicit user choice always wins over the device setting.
        if (language != Language.SYSTEM) {
            return language;
        }
        // This is the JVM default locale at the moment of the call, not a cached value. If the
        // default is changed later, a SYSTEM setting resolves differently afterwards.
        Locale locale = Locale.getDefault();
        String languageCode = locale.getLanguage();
        // Lowercasing with Locale.ROOT applies locale-independent case rules, so the result does
        // not depend on the device's own language. Only the language part is compared; region and
        // script are dropped, so zh-CN and zh-TW both reach the "zh" case.
        String lowerCase = languageCode.toLowerCase(Locale.ROOT);
        // A switch on String compares with equals, and the values are ISO 639 language codes. Only
        // these seven codes select a non-English language.
        switch (lowerCase) {
            case "vi":
                return Language.VI;
            case "zh":
                return Language.ZH;
            case "ja":
                return Language.JA;
            case "es":
                return Language.ES;
            case "de":
                return Language.DE;
            case "fr":
                return Language.FR;
            case "ko":
                return Language.KO;
            // Any other code, including an empty language from Locale.ROOT or an unrecognized
            // locale, resolves to EN. English therefore also serves as the fallback for
            // unsupported device languages.
            default:
                return Language.EN;
        }
    }

    /**
     * Builds a Context whose resources use the resolved language, while leaving the given context
     * unchanged. With SYSTEM on a device set to Italian, resolveLanguage yields EN, so resources
     * load for English rather than Italian, even though the device locale is Italian.
     */
    public static final Context createLocalizedContext(Context context, Language language) {
        Language resolved = resolveLanguage(language);
        // Locale.forLanguageTag parses a BCP 47 tag. Each supported Language supplies its tag
        // through getLocaleTag, so the locale comes from the resolved language rather than
        // directly from the system default.
        Locale locale = Locale.forLanguageTag(resolved.getLocaleTag());
        // Copying the current Configuration keeps its other fields, such as night mode and font
        // scale, in the override. Only the locale is then replaced, and the context's own
        // Configuration object is never modified.
        Configuration override = new Configuration(context.getResources().getConfiguration());
        // setLocale replaces the locale list with this single locale and also updates the layout
        // direction for it.
        override.setLocale(locale);
        // createConfigurationContext returns a new Context whose getResources() resolves strings
        // and other resources against the override. Callers must use the returned object; the
        // original context keeps its existing locale.
        return context.createConfigurationContext(override);
    }
}
