import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuizScreen extends Screen {
   private GameCanvas canvas = null;
   private int phase = 0;
   private int totalScore;
   private final char[] alphabetChars;
   private char[] keyChars;
   private StringBuffer nameInput = null;
   private String playerName = null;
   private ClipRegion clipRegion = null;
   private SoundPlayer midiPlayer;
   private ScoreBoard scoreBoard;
   private boolean loadedFromSave;
   private Image[][] stageImages;
   private int frameTimer;
   private int tickCounter;
   private Image headImage;
   private Image[] clothImages;
   private Image[] groundImages;
   private String[] narrations;
   private String[][] choicesA;
   private String[][] choicesB;
   private String[][] choicesC;
   private String[][] choicesD;
   private boolean bubblesActive = false;
   private int bubbleIndex;
   private int[] bubbleMaxX;
   private int[] bubbleMaxLeft;
   private int[] bubbleSpeed;
   private int[] bubbleOffsetX;
   private int[] bubbleVy;
   private int[] bubbleY;
   private int[] bubbleStartX;
   private int[] bubbleImageIndex;
   private int[] bubbleDirection;
   private Image[] bubbleImages;
   private boolean flashing = false;
   private int charIndex;
   private char[][] narrationChars;
   private String[] questionsA;
   private String[] questionsB;
   private String[] questionsC;
   private String[] questionsD;
   private char[][][] questionLineChars;
   private int fadeCounter;
   private int subStage;
   private int[] orderIndex;
   private int questionIndex = 0;
   private Image[] panImages;
   private int cursorIndex;
   private int nameLength;
   private int column;
   private int row;
   private int lineDoneCounter;
   private int scrollLine;
   private int animationCounter = 0;
   private int choiceIndex = 0;
   public int stageIndex = 0;
   private int stageScore;
   private int wipeFrame;
   private boolean answered = false;
   private String[][] diaryStrings;
   private String[] endingStrings;
   private char[][] endingChars;
   private char[][][] diaryChars;
   private int diaryChoice;
   private int[][] choiceOrder;
   private Image[] endingImages;
   private boolean running = true;
   private boolean loadingDone = false;
   private int loadStep = 0;
   private int drawMode = 0;
   private Image[] rainImages;
   private Image[] loseImages;
   private Image winImage;

   // Loads one group of resources per frame while the loading bar is shown.
   private void loadPendingImages() {
      switch(this.loadStep) {
      case 0:
         this.rainImages[0] = this.canvas.resources.loadImage("pic/rain.png");
         this.rainImages[1] = this.canvas.resources.loadImage("pic/rain2.png");
         return;
      case 1:
         this.loseImages[0] = this.canvas.resources.loadImage("pic/lose.png");
         this.loseImages[1] = this.canvas.resources.loadImage("pic/lose2.png");
         return;
      case 2:
         this.endingImages[0] = this.canvas.resources.loadImage("pic/pgy0.png");
         this.endingImages[1] = this.canvas.resources.loadImage("pic/pgy1.png");
         this.endingImages[2] = this.canvas.resources.loadImage("pic/pgy2.png");
         return;
      case 3:
         this.winImage = this.canvas.resources.loadImage("pic/win.png");
         return;
      case 8:
         return;
      case 12:
         this.loadingDone = true;
         break;
      default:
      }
   }

   private QuizScreen(GameCanvas gc) {
      this.midiPlayer = new SoundPlayer("/MTM_011.mid");
      this.choicesA = new String[][]{{"\u68ee\u6797", "\u6d77\u91cc", "\u57ce\u5e02"},
            {"\u8eab\u6750", "\u5bb9\u8c8c", "\u4eba\u54c1"},
            {"\u4e0a\u524d\u9012\u4e0a\u624b\u5e15", "\u9a6c\u4e0a\u8be6\u7ec6\u8be2\u95ee", "\u4e0e\u6211\u65e0\u5173"},
            {"\u8bbe\u6cd5\u627e\u5bfb\u4e22\u5931\u8005", "\u7f6e\u4e4b\u4e0d\u7406", "\u628a\u94b1\u62ff\u8d70"},
            {"\u5a49\u8f6c\u62d2\u7edd", "\u65a5\u8d23\u5979", "\u540c\u65f6\u8c08"},
            {"\u52c7\u6562\u7684\u8ffd\u6c42\u5979", "\u9ed8\u9ed8\u7684\u6697\u604b\u5979", "\u5e72\u8106\u653e\u5f03"},
            {"\u957f\u4e45\u7684\u611f\u60c5", "\u6ca1\u6709", "\u4e00\u591c\u60c5"},
            {"\u6211\u76f8\u4fe1\u6709", "\u6211\u4e0d\u6e05\u695a", "\u4e0d\u4f1a\u6709\u7684"},
            {"\u6ca1\u6709", "\u5e94\u8be5\u6709", "\u4e0d\u77e5\u9053"},
            {"\u9759\u9759\u8046\u542c", "\u4e0d\u505c\u529d\u89e3", "\u5fc3\u4e0d\u5728\u7109"},
            {"\u66f4\u76f8\u4fe1\u81ea\u5df1", "\u76f8\u4fe1", "\u6709\u65f6\u4f1a"},
            {"\u6216\u8bb8", "\u6709", "\u6ca1\u6709"},
            {"\u6267\u7740\u3001\u52e4\u594b", "\u5934\u8111\u3001\u8fd0\u6c14", "\u5173\u7cfb\u3001\u9760\u5c71"},
            {"\u4fdd\u6301\u51b7\u9759", "\u987a\u5176\u53d1\u5c55", "\u70e6\u8e81\u653e\u5f03"},
            {"\u6ca1\u6709\u8303\u56f4", "\u771f\u5b9e\u73af\u5883", "\u865a\u62df\u4e16\u754c"}};
      this.choicesB = new String[][]{{"\u79cb\u5929", "\u51ac\u5929", "\u6625\u5929"},
            {"\u7ea2\u8272", "\u9ed1\u8272", "\u8bb0\u4e0d\u5f97\u4e86"},
            {"\u4f60\u7684\u773c\u795e", "\u4f60\u5f88\u7f8e", "\u51d1\u5de7"},
            {"\u84dd\u8272", "\u767d\u8272", "\u7c89\u7ea2"},
            {"\u770b\u661f\u7a7a", "\u901b\u8857\u8d2d\u7269", "\u5927\u5403\u4e00\u987f"},
            {"\u6c34\u5f69", "\u6cb9\u753b", "\u7d20\u63cf"},
            {"\u6211\u5bb6\u697c\u4e0b", "\u9014\u7ecf\u7684\u8f66\u7ad9", "\u7ea6\u4f1a\u5730\u70b9"},
            {"9\u70b9\u4ee5\u524d", "5\u70b9\u4ee5\u524d", "12\u70b9\u4ee5\u540e"},
            {"\u6211\u5bb6\u95e8\u53e3", "\u4e0a\u8f66\u7ad9", "\u4e0b\u8f66\u7ad9"},
            {"\u6765\u8f66\u7684\u90a3\u9762", "\u8d70\u5728\u6211\u524d\u9762", "\u8d70\u6211\u540e\u9762"},
            {"\u8537\u8587", "\u73ab\u7470", "\u5eb7\u4e43\u99a8"},
            {"\u653e\u5230\u9192\u76ee\u4f4d\u7f6e", "\u968f\u4fbf\u653e", "\u5077\u5077\u6254\u6389"},
            {"\u5fc3\u578b\u7684\u6c34\u6676", "\u73a9\u5177", "\u94bb\u6212"},
            {"\u6211\u8eab\u8fb9", "\u6211\u5bf9\u9762", "\u6211\u4fa7\u9762"},
            {"\u966a\u6211\u5403", "\u770b\u7740\u4e0d\u5403", "\u62a5\u6028"}};
      this.choicesC = new String[][]{{"\u7528\u771f\u8bda", "\u7528\u7269\u8d28", "\u4ece\u6b64\u653e\u5f03"},
            {"\u52b3\u7d2f\u65f6\u7684\u6e2f\u6e7e", "\u4e3a\u4e4b\u4ed8\u51fa\u4e00\u5207",
            "\u50cf\u65c5\u9986\u4e00\u6837"},
            {"\u76f8\u4fe1\u76f4\u89c9", "\u62b1\u6301\u8ddd\u79bb", "\u79bb\u5f00\u6211"},
            {"\u5fc3\u7075\u4f9d\u9760", "\u5f00\u5fc3\u7684\u73a9\u73a9", "\u4e8b\u4e1a\u7684\u5e2e\u624b"},
            {"\u5750\u4e0b\u966a\u6211\u804a\u5929", "\u7ea6\u6211\u770b\u7535\u5f71", "\u7ea6\u6211\u5403\u996d"},
            {"\u575a\u6301\u7b49\u5f85", "\u8ba9\u6211\u56de\u4ed6\u8eab\u8fb9", "\u88c5\u4f5c\u6ca1\u542c\u89c1"},
            {"\u5c0a\u91cd\u6211\u7684\u60f3\u6cd5", "\u53ea\u505a\u670b\u53cb", "\u6211\u79bb\u5f00"},
            {"\u6211\u4e0d\u5f3a\u8feb", "\u4e00\u76f4\u7b49", "\u4e00\u591c\u60c5"},
            {"\u751f\u6d3b\u7684\u552f\u4e00", "\u5b9d\u8d35\u7684\u611f\u60c5", "\u751f\u6d3b\u7684\u8c03\u5473\u5242"},
            {"\u8ba9\u6211\u60f3\u6e05\u695a", "\u6545\u4f5c\u9547\u5b9a", "\u6781\u5ea6\u5174\u594b"},
            {"\u770b\u60c5\u51b5", "\u80fd", "\u7edd\u5bf9\u4e0d\u80fd"},
            {"\u6211\u4f1a\u53bb\u627e\u4f60", "\u4f1a", "\u4e0d\u4f1a"},
            {"\u4f60\u6c38\u8fdc\u662f\u7f8e\u7684", "\u6ca1\u60f3\u8fc7", "\u518d\u53bb\u627e\u522b\u4eba"},
            {"\u8ffd\u56de\u6765", "\u5411\u524d\u770b", "\u518d\u4e5f\u4e0d\u7231\u4e86"},
            {"\u7231\u60c5\u4e0d\u662f\u7b79\u7801", "\u4e0d\u77e5\u9053", "\u9700\u8981\u8fd9\u6bb5\u611f\u60c5"}};
      this.choicesD = new String[][]{{"\u771f\u7231\u7684\u793c\u7269", "\u7231\u60c5\u7684\u575f\u5893",
            "\u8981\u5b69\u5b50\u7684\u7a0b\u5e8f"},
            {"\u7559\u70b9\u81ea\u5df1\u7684\u7a7a\u95f4", "\u5766\u8bda\u4e00\u5207", "\u6211\u884c\u6211\u7d20"},
            {"\u53bb\u90a3\u7247\u6811\u6797", "\u5403\u70db\u5149\u665a\u9910", "\u53bb\u6e38\u4e50\u56ed"},
            {"\u9ed8\u9ed8\u795d\u798f\u4f60", "\u6211\u4f1a\u6068\u4f60\u4e00\u751f", "\u8f7b\u751f"},
            {"\u966a\u6211\u6563\u6b65\u5427", "\u966a\u6211\u73a9\u6e38\u620f", "\u8ba9\u6211\u6b47\u4f1a"},
            {"\u8ba9\u6211\u628a\u5934\u57cb\u8fdb\u4f60\u7684\u6000\u91cc", "\u7b11\u7740\u5b89\u6170\u6211",
            "\u4e0d\u60f3\u88ab\u6253\u6405"},
            {"\u751f\u6d3b\u7684\u8c03\u5473\u54c1", "\u7231\u60c5\u7684\u7f3a\u61be", "\u5f88\u53cd\u611f"},
            {"\u575a\u6301\u539f\u5219", "\u653e\u5f03\u539f\u5219", "\u9ed8\u8ba4"},
            {"\u5411\u4f60\u503e\u8bc9", "\u6211\u4e00\u4e2a\u4eba\u6297", "\u8bf4\u4e86\u4f60\u4e5f\u4e0d\u61c2"},
            {"\u5408\u4f5c\u95ef\u5173", "\u5bf9\u6218", "\u6211\u73a9\u4f60\u6307\u70b9"},
            {"\u52aa\u529b\u8bf4\u670d", "\u53cd\u6297\u5bb6\u5ead", "\u670d\u4ece\u5bb6\u5ead"},
            {"\u4f1a\u66f4\u7f8e\u597d", "\u65e0\u5948", "\u7f3a\u4e4f\u6fc0\u60c5"},
            {"\u544a\u8bc9\u6211", "\u7b49\u6211\u53d1\u73b0", "\u4e0d\u7406\u6211"},
            {"\u4e3a\u6211\u6539\u6389", "\u8981\u6211\u4e60\u60ef", "\u968f\u6211\u8bf4"},
            {"\u95ee\u6211\u5b9e\u60c5", "\u627e\u90a3\u4e2a\u7537\u7684", "\u628a\u81ea\u5df1\u704c\u9189"}};
      this.questionsA = new String[]{"\u5982\u679c\u6211\u53d8\u6210\u4e00\u53ea\u7cbe\u7075\uff0c\u4f60\u4f1a\u628a\u6211\u653e\u5230\u4ec0\u4e48\u5730\u65b9\uff1f",
            "\u5982\u679c\u4f60\u7231\u4e0a\u4e86\u4e00\u4e2a\u4eba\uff0c\u54ea\u4e00\u70b9\u5bf9\u4f60\u6765\u8bf4\u662f\u6700\u91cd\u8981\u7684\uff1f",
            "\u5982\u679c\u4f60\u770b\u89c1\u4e00\u4e2a\u5973\u5b69\u5728\u54ed\u6ce3\uff0c\u4f60\u7b2c\u4e00\u53cd\u5e94\uff1f",
            "\u4f60\u53bb\u516c\u56ed\u7684\u8def\u4e0a\uff0c\u770b\u5230\u5730\u4e0a\u6709\u4e00\u4e2a\u76ae\u5305,\u4f60\u4f1a",
            "\u5982\u679c\u4f60\u6709\u5973\u670b\u53cb\uff0c\u8fd8\u6709\u5f02\u6027\u5343\u65b9\u767e\u8ba1\u8ffd\u6c42\u4f60\uff0c\u4f60\u4f1a\uff1f",
            "\u5047\u5982\u4f60\u559c\u6b22\u4e00\u4e2a\u5f88\u5b8c\u7f8e\u7684\u4eba\u4f1a\u91c7\u53d6\u4ec0\u4e48\u65b9\u6cd5\uff1f",
            "\u4f60\u6709\u8fc7\u7684\u611f\u60c5\u7ecf\u5386\u4e2d\u6700\u96be\u5fd8\u7684\u662f\uff1f ",
            "\u8fd9\u4e2a\u4e16\u754c\u4e0a\u5230\u5e95\u6709\u6ca1\u6709\u6c38\u8fdc\u7684\u7231\uff1f ",
            "\u4f60\u89c9\u5f97\u7231\u60c5\u6709\u5e74\u9f84\u7684\u754c\u9650\u4e48\uff1f",
            "\u5047\u5982\u6709\u4e2a\u5973\u5b69\u4e00\u76f4\u5728\u8ddf\u4f60\u62a5\u6028\u3002\u3002\u4f60\u4f1a\u600e\u4e48\u505a\u5462\uff1f",
            "\u4f60\u76f8\u4fe1\u5bbf\u547d\u4e48\uff1f",
            "\u7537\u6027\u548c\u5973\u6027\u4e4b\u95f4\u771f\u7684\u6709\u7eaf\u7cb9\u7684\u53cb\u60c5\u4e48\uff1f  ",
            "\u4f60\u89c9\u5f97\u4e8b\u4e1a\u7684\u6210\u529f\u6700\u5173\u952e\u7684\u662f\u54ea\u70b9\uff1f",
            "\u5f53\u4f60\u9047\u5230\u9ebb\u70e6\u68d8\u624b\u7684\u4e8b\u60c5\uff0c\u4f60\u4f1a\u600e\u6837\uff1f",
            "\u4f60\u89c9\u5f97\u7231\u60c5\u53d1\u5c55\u5728\u54ea\u79cd\u73af\u5883\u4e0b\u80fd\u591f\u957f\u4e45\uff1f"};
      this.questionsB = new String[]{"\u65f6\u95f4\u8fc7\u5f97\u597d\u5feb\uff0c\u8fd8\u8bb0\u5f97\u6211\u4eec\u4ec0\u4e48\u65f6\u5019\u8ba4\u8bc6\u7684\u4e48\uff1f",
            "\u4f60\u7b2c\u4e00\u6b21\u89c1\u5230\u6211\u65f6\u6211\u7a7f\u7740\u4ec0\u4e48\u989c\u8272\u7684\u88d9\u5b50\uff1f",
            "\u6211\u4eec\u7b2c\u4e00\u6b21\u76f8\u9047\u4f60\u600e\u4e48\u4f1a\u6ce8\u610f\u5230\u6211\u5462\uff1f",
            "\u5047\u5982\u7528\u4e00\u79cd\u989c\u8272\u6765\u5f62\u5bb9\u6211\u7684\u8bdd\uff0c\u4f60\u4f1a\u9009\u62e9\u4ec0\u4e48\u989c\u8272\uff1f",
            "\u5982\u679c\u6211\u53ea\u7b54\u5e94\u4f60\u4e00\u6b21\u7ea6\u4f1a,\u4f60\u4f1a\u5e26\u6211\u53bb\u5e72\u4ec0\u4e48\uff1f",
            "\u6211\u548c\u4f60\u76f8\u9047\u7684\u90a3\u4e00\u523b\uff0c\u4f60\u89c9\u5f97\u7528\u4ec0\u4e48\u8272\u5f69\u5f62\u5bb9\u5b83\uff1f",
            "\u5982\u679c\u4f60\u60f3\u7ea6\u6211\u53bb\u516c\u56ed\u6563\u5fc3\uff0c\u4f60\u4f1a\u5728\u54ea\u91cc\u63a5\u6211\uff1f",
            "\u5982\u679c\u6211\u7b54\u5e94\u4f60\u53bb\u6e38\u4e50\u56ed\u8981\u8bf7\uff0c\u4f60\u4f1a\u51e0\u70b9\u9001\u6211\u56de\u5bb6\uff1f",
            "\u4f60\u9001\u6211\u56de\u5bb6\u65f6\uff0c\u4f60\u89c9\u5f97\u9001\u5230\u54ea\u91cc\u6700\u597d\uff1f ",
            "\u4e00\u8d77\u8fc7\u9a6c\u8def\u65f6\u4f60\u4f1a\uff1f",
            "\u5982\u679c\u8ba9\u4f60\u9001\u6211\u4e00\u53ea\u82b1\uff0c\u4f60\u4f1a\u9009\u62e9\uff1f",
            "\u6211\u9001\u7ed9\u4f60\u4e00\u6837\u793c\u7269\u4f60\u5e76\u4e0d\u559c\u6b22\u4f60\u4f1a\uff1f",
            "\u60c5\u4eba\u8282\u4f60\u60f3\u9001\u6211\u4ec0\u4e48\u793c\u7269\uff1f",
            "\u4e0e\u6211\u4e00\u8d77\u5403\u996d\u65f6\u4f60\u4f1a\u5750\u5728\u54ea\u4e2a\u4f4d\u7f6e\uff1f",
            "\u5982\u679c\u6211\u70b9\u4e86\u559c\u6b22\u5403\u7684\u4e1c\u897f\u6070\u6070\u662f\u4f60\u4e0d\u559c\u6b22\u7684\uff0c\u4f60\u4f1a\uff1f"};
      this.questionsC = new String[]{"\u6211\u7684\u5fc3\u53d7\u8fc7\u4f24\u2026\u6ca1\u6709\u91cd\u65b0\u518d\u7231\u7684\u52c7\u6c14 \uff0c\u4f60\u4f1a\u600e\u4e48\u529e\uff1f",
            "\u5bf9\u4e8e\u5bb6\u5ead\u7684\u7406\u89e3\uff1f ",
            "\u5982\u679c\u522b\u4eba\u8b66\u544a\u4f60\u4e0d\u8981\u5bf9\u6211\u8fd9\u6837\u6c89\u8ff7\uff0c\u4e0d\u4f1a\u6709\u7ed3\u679c\u7684\uff0c\u4f60\u4f1a\uff1f",
            "\u4f60\u6709\u6ca1\u6709\u8ba4\u771f\u60f3\u8fc7\u7231\u60c5\u5230\u5934\u6765\u7684\u76ee\u7684\uff1f",
            "\u9ec4\u660f\u4f60\u770b\u5230\u6211\u72ec\u81ea\u5728\u957f\u6905\u4e0a\u770b\u8fdc\u65b9\uff0c\u4f60\u600e\u6837\u505a\uff1f",
            "\u5982\u679c\u6211\u8bf4\u6211\u8fd8\u4e0d\u4f1a\u5fd8\u6389\u4ed6\u4f60\u4f1a\uff1f",
            "\u5982\u679c\u524d\u7537\u53cb\u60f3\u548c\u6211\u53d9\u53d9\u65e7\u60c5\u4f60\u7684\u5efa\u8bae\uff1f",
            "\u5982\u679c\u6211\u4e0d\u80fd\u505a\u4f60\u5973\u670b\u53cb\uff0c\u600e\u6837\u4f60\u624d\u4f1a\u653e\u5f00\u6211\uff1f",
            "\u6211\u5bf9\u4e8e\u4f60\u5728\u8fd9\u6bb5\u65f6\u95f4\u91cc\u5230\u5e95\u610f\u5473\u7740\u4ec0\u4e48\uff1f",
            "\u5982\u679c\u6211\u8bf4\u4f60\u5bf9\u6211\u7684\u597d\u6211\u7528\u8eab\u4f53\u62a5\u7b54\u4f60\u4f60\u4f1a\uff1f",
            "\u5bf9\u4e8e\u66fe\u7ecf\u629b\u5f03\u4f60\u7684\u4eba\u4f60\u662f\u5426\u8fd8\u80fd\u548c\u4ed6\u505a\u670b\u53cb\uff1f",
            "\u5982\u679c\u6211\u79bb\u5f00\u8fd9\u4e2a\u57ce\u5e02\uff0c\u4f60\u4f1a\u7b49\u6211\u4e48\uff1f",
            "\u5982\u679c\u6211\u7684\u5bb9\u8c8c\u53d8\u8001\u4e86\uff0c\u53d8\u4e11\u4e86\uff0c\u4f60\u4f1a\u600e\u6837\uff1f",
            "\u5f53\u966a\u4f34\u4f60\u7684\u4eba\u8d70\u4e86\uff0c\u4f60\u624d\u610f\u8bc6\u5230\u4f60\u7231\u5979\uff0c\u4f60\u4f1a\uff1f",
            "\u5982\u679c\u9047\u5230\u5bf9\u4f60\u4e8b\u4e1a\u5f88\u6709\u5229\u7684\u5f02\u6027\uff0c\u4f60\u4f1a\u600e\u4e48\u9009\u62e9\uff1f"};
      this.questionsD = new String[]{"\u4f60\u6709\u6ca1\u6709\u60f3\u8fc7\u5a5a\u59fb\u662f\u4ec0\u4e48? ",
            "\u76f8\u7231\u7684\u4e24\u4e2a\u4eba\u4e4b\u95f4\u5e94\u8be5\uff1f",
            "\u6211\u4eec\u7684\u7b2c\u4e00\u4e2a\u7eaa\u5ff5\u65e5\u90a3\u5929\u4f60\u4f1a\u600e\u4e48\u8868\u793a\uff1f",
            "\u5982\u679c\u4f60\u7684\u4ed8\u51fa\u4e0d\u4f1a\u7ed9\u4f60\u5e26\u6765\u4efb\u4f55\u7ed3\u679c\u5462\uff1f",
            "\u5982\u679c\u4f60\u5de5\u4f5c\u5f88\u5fd9\uff0c\u4e0b\u73ed\u540e\u4f60\u4f1a\u600e\u4e48\u8bf4?  ",
            "\u5982\u679c\u4f60\u5de5\u4f5c\u538b\u529b\u5f88\u5927\uff0c\u6211\u4e0d\u77e5\u9053\u600e\u4e48\u5b89\u6170\u4f60\uff0c\u4f60\u4f1a?",
            "\u6709\u6ca1\u6709\u60f3\u8fc7\u54b1\u4eec\u56e0\u4e3a\u751f\u6d3b\u7410\u788e\u7684\u4e8b\u60c5\u4f1a\u4ea7\u751f\u6469\u64e6\uff1f",
            "\u5982\u679c\u6211\u4eec\u5728\u539f\u5219\u4e0a\u7684\u4e8b\u62b1\u6709\u4e0d\u540c\u7684\u770b\u6cd5\u600e\u4e48\u529e\uff1f",
            "\u4f60\u4f1a\u628a\u5de5\u4f5c\u4e2d\u7684\u70e6\u607c\u548c\u96be\u9898\u8ddf\u6211\u8bf4\u4e48\uff1f",
            "\u6211\u4eec\u53bb\u73a9\u5927\u578b\u6e38\u620f\u5427\uff0c\u4f60\u4f1a\u9009\u4ec0\u4e48\u6e38\u620f\u548c\u6211\u73a9\uff1f",
            "\u4f60\u7684\u5bb6\u5ead\u4e0d\u80fd\u63a5\u53d7\u6211\uff0c\u4f60\u4f1a\u600e\u4e48\u529e\uff1f",
            "\u65f6\u95f4\u4f1a\u8ba9\u7231\u60c5\u6162\u6162\u53d8\u6210\u4eb2\u60c5\uff0c\u8fd9\u79cd\u53d8\u5316\u4f60\u600e\u4e48\u770b\uff1f",
            "\u5982\u679c\u6211\u65e0\u610f\u8bc6\u7684\u4f24\u5bb3\u4e86\u4f60\uff0c\u4f60\u4f1a\uff1f",
            "\u5982\u679c\u6211\u4e0d\u559c\u6b22\u4f60\u8eab\u4e0a\u7684\u4e00\u4e9b\u55dc\u597d\u4f60\u4f1a\uff1f",
            "\u5982\u679c\u522b\u4eba\u8ddf\u4f60\u8bf4\u6211\u548c\u5176\u4ed6\u7537\u4eba\u5f00\u5fc3\u7684\u5728\u6563\u6b65\uff0c\u4f60\u4f1a\uff1f"};
      this.alphabetChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
      this.orderIndex = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
      this.endingStrings = new String[]{"\u8fd9\u6bb5\u770b\u4f3c\u5e73\u6de1\u7684\u65e5\u5b50\uff0c\u5728\u5979\u90a3\u539f\u672c\u51b0\u51b7\u7684\u5fc3\u4e2d\uff0c\u6380\u8d77\u4e86\u6e29\u6696\u7684\u6d9f\u6f2a\u3002\u4f60\u7684\u771f\u8bda\u3001\u6267\u7740\u628a\u5979\u5e26\u8fdb\u4e00\u4e2a\u7f24\u7eb7\u7eda\u4e3d\u7684\u4e16\u754c,\u8ba9\u5979\u53d1\u73b0\u8eab\u8fb9\u6bcf\u4e00\u523b\u7684\u5feb\u4e50\u548c\u7f8e\u5999\u2026\u2026\u79bb\u5f00\u55a7\u56a3\u5427\uff01\u4eab\u53d7\u5f7c\u6b64\u5fc3\u4e2d\u90a3\u6e29\u6696\u7684\u5348\u540e\u3002\u653e\u677e\u7684\u8eba\u5728\u8349\u5730\u4e0a\u5427\uff01\u4efb\u51ed\u82b1\u9999\u628a\u5f7c\u6b64\u57cb\u6ca1\u3002\u9759\u9759\u95ed\u4e0a\u773c\u775b\uff0c\u54c1\u5c1d\u7740\u65f6\u95f4\u7559\u4e0b\u7684\u6d6a\u82b1\u3002\u4f60\u4f1a\u542c\u89c1\u4e00\u5207\u90fd\u5728\u5531\u6b4c\u3002\u201c\u6211\u7231\u4f60\u2026\u201d\u4e00\u4e2a\u606c\u9759\u7684\u5fae\u7b11\u6d6e\u73b0\u5728\u5c11\u5973\u7684\u8138\u4e0a\u2026\u2026\u4e24\u4e2a\u4eba\u5e78\u798f\u7684\u62e5\u62b1\u5728\u4e00\u8d77\u3002   \u6709\u7684\u65f6\u5019\uff0c\u5e78\u798f\u771f\u7684\u5f88\u7b80\u5355\u2026\u2026",
            "\u867d\u7136\u4f60\u4eec\u671d\u5915\u76f8\u5904\uff0c\u4f46\u5c11\u5973\u59cb\u7ec8\u4e0d\u80fd\u6446\u8131\u8bb0\u5fc6\u4e2d\u90a3\u7070\u6697\u7684\u4e00\u9875\uff0c\u6216\u8005\u8bf4\u4f60\u65e0\u6cd5\u8d70\u8fdb\u5979\u7684\u5185\u5fc3\u3002\u5929\u7a7a\u5f25\u6f2b\u7740\u51b7\u51b7\u7684\u7ec6\u96e8\uff0c\u4f60\u4f9d\u5982\u5f80\u5e38\u7684\u9001\u5979\u56de\u5bb6\uff0c\u5f7c\u6b64\u5374\u90fd\u6ca1\u6709\u8bf4\u8bdd\uff0c\u5979\u7684\u811a\u6b65\u8d8a\u6765\u8d8a\u6162\uff0c\u6700\u540e\u505c\u5728\u4e00\u4e2a\u5341\u5b57\u8def\u53e3\uff0c\u5979\u6162\u6162\u7684\u8f6c\u8fc7\u5934\u6765\uff0c\u90a3\u5fe7\u90c1\u7684\u773c\u795e\u4eff\u4f5b\u56de\u5230\u521d\u89c1\u65f6\u7684\u6697\u6de1\u65e0\u5149\u201c\u6211\u4eec\u4e4b\u95f4\u5c31\u8fd9\u6837\u7ed3\u675f\u5427\u2026\u2026\u5e0c\u671b\u4f60\u80fd\u627e\u5230\u771f\u6b63\u7231\u7684\u4eba\u201d\u5973\u5b69\u8bf4\u5b8c\u4fbf\u8d70\u8fdb\u660f\u6697\u7684\u8857\u9053\uff0c\u4f60\u9ed8\u9ed8\u7684\u6ce8\u89c6\u7740\u5979\u3002\u96e8 \u4e00\u76f4\u8fde\u7ef5\uff0c\u6dcb\u6e7f\u4e86\u53cc\u773c\uff0c\u4e5f\u6dcb\u6e7f\u4e86\u4f60\u7684\u5fc3\u2026\u2026             \u4f60\u6709\u6ca1\u6709\u60f3\u8fc7\uff0c\u771f\u6b63\u7684\u7231\u5230\u5e95\u662f\u600e\u4e48\u6837\u7684\uff1f\u6bcf\u4e2a\u4eba\u90fd\u6709\u4ed6\u6700\u7eaf\u6d01\u4e5f\u662f\u6700\u5b9d\u8d35\u7684\u4e00\u6247\u95e8\uff0c\u800c\u90a3\u9700\u8981\u4f60\u7684\u771f\u8bda\u548c\u575a\u6301\u6765\u6362\u53d6\u90a3\u628a\u94a5\u5319\u2026\u2026"};

      this.endingImages = new Image[3];
      this.rainImages = new Image[2];
      this.loseImages = new Image[3];
      this.scoreBoard = new ScoreBoard();
      this.choiceOrder = new int[11][3];

      for(int question = 0; question < 10; ++question) {
         for(int choice = 0; choice < 3; ++choice) {
            this.choiceOrder[question][choice] = choice;
         }
      }

      this.narrations = new String[4];
      this.diaryStrings = new String[4][2];
      this.diaryChars = new char[4][2][200];
      this.narrations[0] = "\u65c1\u767d\uff1a\u5728\u8fd9\u7f8e\u4e3d\u7684\u6811\u6797\uff0c\u6211\u9047\u5230\u4e86\u8c1c\u4e00\u6837\u7684\u5973\u5b69\uff0c\u5979\u9759\u9759\u7684\u7ad9\u5728\u67ab\u53f6\u6811\u6797\u91cc\uff0c\u7f8e\u4e3d\u5374\u5e26\u7740\u5fe7\u4f24\u3002\u4e0d\u77e5\u9053\u81ea\u5df1\u600e\u4e48\u4e86\uff0c\u5c31\u8fd9\u6837\u5446\u5446\u7684\u770b\u7740\u90a3\u5e45\u753b\u9762\u3002\u6211\u9c81\u83bd\u7684\u884c\u4e3a\u5f15\u8d77\u4e86\u5979\u7684\u6ce8\u610f\uff0c\u4e8e\u662f\u6211\u9f13\u8d77\u52c7\u6c14\u5411\u5979\u8d70\u53bb\uff0c\u5728\u7b80\u5355\u7684\u81ea\u6211\u4ecb\u7ecd\u4e4b\u540e\uff0c\u5979\u4f3c\u4e4e\u5e76\u6ca1\u6709\u5bdf\u89c9\u5230\u6211\u7684\u5174\u594b\u548c\u7d27\u5f20\u3002\u6211\u4eec\u5c31\u8fd9\u6837\u5f00\u59cb\u4e86\u7b2c\u4e00\u6b21\u8c08\u8bdd\u3002\u8fd9\u6b21\u76f8\u9047\u4e4b\u540e\uff0c\u5979\u90a3\u7eaf\u6d01\u53c8\u54c0\u4f24\u7684\u773c\u775b\u5c31\u518d\u4e5f\u6ca1\u6709\u4ece\u6211\u7684\u8111\u6d77\u4e2d\u62b9\u53bb\u2026";
      this.narrations[1] = "\u65c1\u767d\uff1a\u5728\u6211\u5fc3\u91cc\uff0c\u5979\u7684\u7f8e\u5c31\u50cf\u8537\u8587\u82b1\uff0c\u6211\u6df1\u9677\u5176\u4e2d\u4e0d\u80fd\u81ea\u62d4\u3002\u4e0d\u77e5\u4e3a\u4ec0\u4e48\u5979\u7684\u8138\u4e0a\u603b\u5199\u7740\u6de1\u6de1\u7684\u4f24\u611f\u3002\u6211\u559c\u6b22\u9759\u9759\u542c\u5979\u8bf4\u8bdd\uff0c\u4e5f\u8bb8\u662f\u60f3\u5206\u62c5\u5979\u7684\u5fe7\u6101\u5427\u3002\u5f53\u6211\u7528\u5fc3\u7684\u56de\u5e94\u5979\u6bcf\u4e00\u53e5\u8bdd\u65f6\uff0c\u90a3\u53cc\u6e05\u6f88\u7684\u773c\u775b\u4e45\u4e45\u7684\u671b\u7740\u6211\u3002\u5979\u8bf4\u5979\u559c\u6b22\u84dd\u8272\uff0c\u4f46\u6211\u60f3\u5e26\u5979\u53bb\u770b\u661f\u7a7a\uff0c\u8ba9\u5979\u770b\u5230\u5728\u90a3\u7247\u5fe7\u90c1\u7684\u84dd\u8272\u4e2d\u8fd8\u95ea\u8000\u7740\u6700\u7f8e\u7684\u661f\u661f\u3002\u90a3\u662f\u6211\u4eec\u7684\u5fc3\u4e00\u5b9a\u4f1a\u8d34\u5f97\u66f4\u8fd1\u2026";
      this.narrations[2] = "\u65c1\u767d\uff1a\u4e5f\u8bb8\u662f\u6211\u64cd\u4e4b\u8fc7\u6025\uff0c\u4f46\u660e\u660e\u80fd\u611f\u89c9\u5230\u5979\u662f\u7231\u6211\u7684\uff0c\u4e3a\u4ec0\u4e48\u62d2\u7edd\uff0c\u96be\u9053\u662f\u56e0\u4e3a\u5979\u4ece\u672a\u5410\u9732\u7684\u90a3\u6bb5\u611f\u60c5\u5417\uff1f\u90a3\u5fe7\u4f24\u7684\u773c\u795e\u4e5f\u662f\u56e0\u4e3a\u90a3\u6bb5\u604b\u60c5\u4e48\uff1f\u6211\u4e0d\u60f3\u5f3a\u8feb\u5979\uff0c\u6211\u4f1a\u7b49\u5f85\u5979\u544a\u8bc9\u6211\u8fd9\u4e00\u5207\uff0c\u5982\u679c\u5979\u7231\u6211\u2026 ";
      this.narrations[3] = "\u65c1\u767d\uff1a\u6211\u660e\u767d\u8d70\u5230\u4e00\u8d77\u65f6\u4f1a\u6709\u5f88\u591a\u95ee\u9898\u53d1\u751f\uff0c\u4f46\u6211\u76f8\u4fe1\u6ca1\u6709\u4ec0\u4e48\u53ef\u4ee5\u963b\u788d\u6211\u4eec\u4e24\u4e2a\u771f\u8bda\u7684\u76f8\u7231\uff0c\u6211\u4f1a\u7528\u6211\u7684\u884c\u52a8\u6765\u5411\u5979\u8bc1\u660e\u4e00\u5207\u2026";
      this.diaryStrings[0][0] = "\u5c11\u5973\u65e5\u8bb0\uff1a\u5348\u540e\u6211\u4f9d\u65e7\u6765\u5230\u90a3\u7ea2\u8272\u6811\u6797\uff0c\u9759\u9759\u770b\u7740\u7ea2\u53f6\u98d8\u4e0b\u6765\u5c31\u50cf\u770b\u89c1\u81ea\u5df1\u7684\u5fc3\u4e00\u7247\u7247\u7684\u51cb\u843d\u2026\u8fd9\u65f6\u6211\u611f\u5230\u6709\u4eba\u4e00\u76f4\u6ce8\u89c6\u7740\u6211\uff0c\u56db\u76ee\u76f8\u5bf9\uff0c\u6211\u7684\u5fc3\u5374\u611f\u5230\u5e73\u9759\uff0c\u770b\u7740\u7247\u7247\u7ea2\u53f6\u843d\u5728\u4ed6\u7684\u80a9\u4e0a\u2026\u5f88\u4e45\u6ca1\u6709\u8fd9\u79cd\u611f\u89c9\u4e86\uff0c\u5c31\u50cf\u4e45\u8fdd\u7684\u670b\u53cb\u2026\u4e5f\u8bb8\u662f\u4ed6\u771f\u8bda\u7684\u5fae\u7b11\u8ba9\u6211\u5bf9\u4ed6\u6709\u7740\u4e0d\u540c\u7684\u597d\u611f\u3002";
      this.diaryStrings[0][1] = "\u5c11\u5973\u65e5\u8bb0\uff1a\u5348\u540e\u7684\u7ea2\u8272\u6811\u6797\u91cc\uff0c\u662f\u6211\u552f\u4e00\u7684\u4e50\u56ed\u2026\u5374\u88ab\u4e00\u4e2a\u8d2a\u5a6a\u7684\u964c\u751f\u4eba\u6253\u4e71\u4e86\uff0c\u6211\u518d\u4e5f\u4e0d\u60f3\u53bb\u90a3\u4e2a\u5730\u65b9\u2026\u518d\u89c1\u4e86\uff0c\u7ea2\u53f6\u2026\u2026";
      this.diaryStrings[1][0] = "\u5c11\u5973\u65e5\u8bb0\uff1a\u4ed6\u8fd8\u8bb0\u5f97\u76f8\u89c1\u65f6\u7684\u70b9\u70b9\u6ef4\u6ef4\u3002\u5728\u6211\u8bf4\u8bdd\u7684\u65f6\u5019\uff0c\u4ed6\u7684\u773c\u775b\u603b\u662f\u90a3\u4e48\u6e29\u548c\u7684\u770b\u7740\u6211\uff0c\u8ba9\u6211\u89c9\u5f97\u6709\u80a1\u6696\u6d41\u5728\u5fc3\u5e95\u6e38\u52a8\u3002\u90a3\u771f\u8bda\u7684\u5fae\u7b11\u50cf\u9633\u5149\u4e00\u6837\u6d12\u5728\u6211\u7684\u5fc3\u91cc\uff0c\u6211\u611f\u5230\u524d\u6240\u672a\u6709\u7684\u5e78\u798f\uff0c\u624d\u53d1\u73b0\u81ea\u5df1\u8d8a\u6765\u8d8a\u79bb\u4e0d\u5f00\u4ed6\u4e86\u2026\u2026";
      this.diaryStrings[1][1] = "\u5c11\u5973\u65e5\u8bb0\uff1a\u4f60\u5c31\u50cf\u4e00\u53ea\u5feb\u4e50\u7684\u8774\u8776\uff0c\u770b\u5230\u6211\u5a07\u8273\u7684\u82b1\u74e3\uff0c\u5374\u6ca1\u6709\u770b\u5230\u4e0a\u9762\u6676\u83b9\u7684\u6cea\u73e0\u2026\u2026";
      this.diaryStrings[2][0] = "\u5c11\u5973\u65e5\u8bb0\uff1a\u90a3\u6bb5\u611f\u60c5\u50cf\u96fe\u4e00\u6837\uff0c\u6478\u4e0d\u5230\u5374\u80fd\u7559\u4e0b\u9732\u73e0\u2026 \u4ece\u524d\u6211\u4eec\u662f\u90a3\u4e48\u76f8\u7231\uff0c\u4f46\u4ed6\u5374\u79bb\u5f00\u6211\u9009\u62e9\u4e86\u6743\u52bf\u7684\u5a5a\u59fb\uff0c\u4ed6\u66fe\u7ecf\u627e\u8fc7\u6211\uff0c\u8bf4\u4f1a\u7528\u91d1\u94b1\u8865\u507f\u6211\uff0c\u4f46\u90a3\u53ea\u4f1a\u8ba9\u6211\u66f4\u52a0\u770b\u6e05\u8fd9\u4e2a\u4e16\u754c\u3002\u6211\u4ee5\u4e3a\u6211\u518d\u4e5f\u4e0d\u4f1a\u6709\u7231\u4e86\uff0c\u5fc3\u6b7b\u4e86\uff0c\u5c31\u50cf\u88ab\u4eba\u4e22\u8fdb\u6cbc\u6cfd\u91cc\uff0c\u53ef\u4ee5\u770b\u5230\uff0c\u53ef\u4ee5\u542c\u5230\uff0c\u8eab\u4f53\u5374\u4e0d\u613f\u52a8\u5f39\u3002\u5f53\u6211\u95ed\u4e0a\u53cc\u773c\u65f6\uff0c\u4f60\u5fae\u7b11\u7740\u628a\u6211\u62b1\u8d77\u6765\uff0c\u64e6\u6389\u6211\u773c\u89d2\u7684\u6cea\u2026\u2026\u8ba9\u6211\u77e5\u9053\uff0c\u6211\u88ab\u4f60\u7d27\u7d27\u6293\u4f4f\u7684\u624b\u662f\u6696\u7684\u2026\u2026";
      this.diaryStrings[2][1] = "\u5c11\u5973\u65e5\u8bb0\uff1a\u6211\u4e0d\u60f3\u63d0\u8d77\u90a3\u6bb5\u611f\u60c5\uff0c\u8c22\u8c22\u4f60\u5173\u5fc3\u6211\uff0c\u6211\u4eec\u8fd8\u662f\u505a\u670b\u53cb\u5427\u2026\u2026";
      this.diaryStrings[3][0] = "\u5c11\u5973\u65e5\u8bb0\uff1a\u6bcf\u5f53\u6211\u5026\u4e86\u7d2f\u4e86\uff0c\u4f60\u603b\u662f\u5728\u6211\u8eab\u540e,\u9759\u9759\u7b49\u7740\u6211,\u7ed9\u6211\u4f9d\u9760\u3002\u5f53\u4f60\u628a\u6211\u62b1\u8fdb\u6000\u91cc\u7684\u65f6\u5019\uff0c\u5bc2\u5bde\u7684\u4e16\u754c\u88ab\u6162\u6162\u6eb6\u5316\u3002\u80fd\u9047\u89c1\u4f60\uff0c\u6211\u771f\u7684\u5f88\u5e78\u798f\u2026\u2026";
      this.diaryStrings[3][1] = "\u5c11\u5973\u65e5\u8bb0\uff1a\u6211\u5f88\u611f\u6fc0\u4f60\u5bf9\u6211\u7684\u597d\uff0c\u4f46\u6211\u5c31\u50cf\u6811\u6728\u88ab\u70e7\u8fc7\u53d8\u6210\u4e86\u78b3\uff0c\u65e0\u8bba\u600e\u6837\uff0c\u90fd\u4e0d\u4f1a\u6709\u90a3\u8f70\u8f70\u70c8\u70c8\u7684\u706b\u5149\u4e86\u2026\u2026\u653e\u5f03\u5427";

      for(int st = 0; st < 4; ++st) {
         this.diaryChars[st][0] = this.diaryStrings[st][0].toCharArray();
         this.diaryChars[st][1] = this.diaryStrings[st][1].toCharArray();
      }

      this.diaryStrings = null;
      this.endingChars = new char[2][300];
      this.endingChars[0] = this.endingStrings[0].toCharArray();
      this.endingChars[1] = this.endingStrings[1].toCharArray();
      this.narrationChars = new char[4][200];
      this.questionLineChars = new char[4][15][30];
      this.panImages = new Image[4];
      this.keyChars = new char[45];

      int s;
      for(s = 0; s < 26; ++s) {
         this.keyChars[s] = this.alphabetChars[s];
      }

      for(s = 26; s < 41; ++s) {
         this.keyChars[s] = (char)(s + '\u0007');
      }

      this.keyChars[41] = '?';
      this.keyChars[42] = '@';
      this.keyChars[43] = 165;
      this.keyChars[44] = 174;

      for(s = 0; s < 4; ++s) {
         this.narrationChars[s] = this.narrations[s].toCharArray();
      }

      this.subStage = 0;

      for(s = 0; s < 15; ++s) {
         this.questionLineChars[0][s] = this.questionsA[s].toCharArray();
      }

      for(s = 0; s < 15; ++s) {
         this.questionLineChars[1][s] = this.questionsB[s].toCharArray();
      }

      for(s = 0; s < 15; ++s) {
         this.questionLineChars[2][s] = this.questionsC[s].toCharArray();
      }

      for(s = 0; s < 15; ++s) {
         this.questionLineChars[3][s] = this.questionsD[s].toCharArray();
      }

      this.questionsD = null;
      this.questionsA = null;
      this.questionsB = null;
      this.questionsC = null;

      for(s = 0; s < 4; ++s) {
         this.narrations[s] = null;
      }

      this.groundImages = new Image[4];
      this.clothImages = new Image[4];
      this.bubbleImages = new Image[10];
      this.bubbleSpeed = new int[10];
      this.bubbleVy = new int[10];
      this.bubbleOffsetX = new int[10];
      this.bubbleY = new int[10];
      this.bubbleMaxX = new int[10];
      this.bubbleMaxLeft = new int[10];
      this.bubbleStartX = new int[10];
      this.bubbleImageIndex = new int[10];
      this.bubbleDirection = new int[10];
      this.bubbleIndex = 0;
      this.tickCounter = 0;
      this.frameTimer = 0;
      this.tickCounter = 0;
      this.fadeCounter = 0;
      this.stageImages = new Image[4][4];
      this.nameInput = new StringBuffer();
      this.canvas = gc;
      this.phase = 0;
      this.clipRegion = new ClipRegion(0, 0, 0, 0);
      this.loadStageImages(this.stageIndex);
   }

   final Screen dispose() {
      this.panImages = null;
      this.stageImages = null;
      this.clothImages = null;
      this.groundImages = null;
      this.diaryChars = null;
      this.endingChars = null;
      System.gc();
      return null;
   }

   private void loadStageImages(int stageIndex) {
      switch(stageIndex) {
      case 0:
         this.panImages[0] = this.canvas.resources.loadImage("pic/pan1.png");
         this.stageImages[0][0] = this.canvas.resources.loadImage("pic/p1/stage1_1.png");
         this.stageImages[0][1] = this.canvas.resources.loadImage("pic/p1/stage1_2.png");
         this.stageImages[0][2] = this.canvas.resources.loadImage("pic/p1/stage1_3.png");
         this.stageImages[0][3] = this.canvas.resources.loadImage("pic/p1/stage1_4.png");
         this.clothImages[0] = this.canvas.resources.loadImage("pic/cloth1.png");
         this.groundImages[0] = this.canvas.resources.loadImage("pic/gound1.png");
         break;
      case 1:
         this.panImages[1] = this.canvas.resources.loadImage("pic/pan2.png");
         this.stageImages[1][0] = this.canvas.resources.loadImage("pic/p2/stage2_1.png");
         this.stageImages[1][1] = this.canvas.resources.loadImage("pic/p2/stage2_2.png");
         this.stageImages[1][2] = this.canvas.resources.loadImage("pic/p2/stage2_3.png");
         this.stageImages[1][3] = this.canvas.resources.loadImage("pic/p2/stage2_4.png");
         this.clothImages[1] = this.canvas.resources.loadImage("pic/cloth2.png");
         this.groundImages[1] = this.canvas.resources.loadImage("pic/gound2.png");
         break;
      case 2:
         this.panImages[2] = this.canvas.resources.loadImage("pic/pan3.png");
         this.stageImages[2][0] = this.canvas.resources.loadImage("pic/p3/stage3_1.png");
         this.stageImages[2][1] = this.canvas.resources.loadImage("pic/p3/stage3_2.png");
         this.stageImages[2][2] = this.canvas.resources.loadImage("pic/p3/stage3_3.png");
         this.stageImages[2][3] = this.canvas.resources.loadImage("pic/p3/stage3_4.png");
         this.clothImages[2] = this.canvas.resources.loadImage("pic/cloth3.png");
         this.groundImages[2] = this.canvas.resources.loadImage("pic/gound3.png");
         break;
      case 3:
         this.panImages[3] = this.canvas.resources.loadImage("pic/pan4.png");
         this.stageImages[3][0] = this.canvas.resources.loadImage("pic/p4/stage4_1.png");
         this.stageImages[3][1] = this.canvas.resources.loadImage("pic/p4/stage4_2.png");
         this.stageImages[3][2] = this.canvas.resources.loadImage("pic/p4/stage4_3.png");
         this.stageImages[3][3] = this.canvas.resources.loadImage("pic/p4/stage4_4.png");
         this.clothImages[3] = this.canvas.resources.loadImage("pic/cloth4.png");
         this.groundImages[3] = this.canvas.resources.loadImage("pic/gound4.png");
         break;
      default:
      }

      this.headImage = this.canvas.resources.loadImage("pic/head.png");
   }

   static Screen createGame(GameCanvas gc, int[] saveData, boolean fromSave, String name) {
      QuizScreen quiz = new QuizScreen(gc);
      if(fromSave) {
         quiz.playerName = name;
         quiz.phase = 1;
         quiz.subStage = saveData[0];
         quiz.questionIndex = saveData[1];
         quiz.charIndex = saveData[2];
         quiz.stageScore = saveData[3];
         quiz.totalScore = saveData[4];
         quiz.stageIndex = saveData[5];
         quiz.loadedFromSave = true;
         quiz.loadStageImages(saveData[5]);
      }

      return quiz;
   }

   private void shuffleOrders() {
      int remaining = 14;

      int group;
      int index;
      int end;
      int j;
      int k;
      for(group = 0; group < 14; ++group) {
         index = DrawUtil.randomInt(0, remaining);
         end = this.orderIndex[index];

         for(j = index; j < remaining; ++j) {
            this.orderIndex[j] = this.orderIndex[j + 1];
         }

         this.orderIndex[remaining] = end;
         --remaining;
      }

      for(group = 0; group < 10; ++group) {
         remaining = 2;

         for(index = 0; index < 2; ++index) {
            end = DrawUtil.randomInt(0, remaining);
            j = this.choiceOrder[group][end];

            for(k = end; k < remaining; ++k) {
               this.choiceOrder[group][k] = this.choiceOrder[group][k + 1];
            }

            this.choiceOrder[group][remaining] = j;
            --remaining;
         }
      }

   }

   final void update() {
      if(this.phase == 0) {
         if(this.canvas.dirX != 0) {
            this.cursorIndex += this.canvas.dirX;
            this.canvas.dirX = 0;
         }

         if(this.canvas.dirY != 0) {
            this.cursorIndex += this.canvas.dirY * 9;
            this.canvas.dirY = 0;
         }

         if(this.cursorIndex < 0) {
            this.cursorIndex += 45;
         }

         if(this.cursorIndex > 44 && this.cursorIndex < 51) {
            this.cursorIndex = 51;
         }

         if(this.cursorIndex > 53) {
            this.cursorIndex -= 54;
         }

         if(this.canvas.actionKey != 0 && this.cursorIndex < 51 && this.nameInput.length() < 5) {
            this.nameInput.append(this.keyChars[this.cursorIndex]);
            ++this.nameLength;
            this.canvas.actionKey = 0;
         }

         if(this.canvas.actionKey != 0 && this.cursorIndex == 51 && this.nameInput.length() > 0) {
            this.nameInput.deleteCharAt(this.nameLength - 1);
            --this.nameLength;
            this.canvas.actionKey = 0;
         }

         if(this.canvas.actionKey != 0 && this.cursorIndex == 52 && this.nameInput.length() > 0) {
            this.nameInput.append(" ");
            ++this.nameLength;
            this.canvas.actionKey = 0;
         }

         if(this.canvas.actionKey != 0 && this.cursorIndex == 53) {
            this.playerName = this.nameInput.toString();
            this.phase = 1;
            this.canvas.confirmKey = 0;
            this.canvas.dirX = 0;
            this.canvas.dirY = 0;
            this.canvas.actionKey = 0;
         }

         // A press that no key above took is dropped, so it does not act on the next key.
         this.canvas.actionKey = 0;
      }

      if(this.phase == 1) {
         if(this.canvas.soundChoice == 0) {
            this.midiPlayer.play(100, true);
         }

         if(this.canvas.confirmKey != 0) {
            this.running = false;
            this.canvas.confirmKey = 0;
         }

         // Pause prompt: block until the player saves and quits or resumes.
         while(!this.running) {
            if(this.canvas.actionKey != 0) {
               this.canvas.saveData[0] = this.subStage;
               this.canvas.saveData[1] = this.questionIndex;
               this.canvas.saveData[2] = this.charIndex;
               this.canvas.saveData[3] = this.stageScore;
               this.canvas.saveData[4] = this.totalScore;
               this.canvas.saveData[5] = this.stageIndex;
               this.canvas.savedName = this.playerName;
               if(this.loadedFromSave) {
                  this.scoreBoard.updateScore(this.totalScore + this.stageScore, this.playerName);
               } else {
                  this.scoreBoard.insertScore(this.totalScore + this.stageScore, this.playerName);
               }

               this.canvas.firstRun = true;
               this.canvas.switchScreen((byte)1);
               this.canvas.actionKey = 0;
               this.running = true;
            } else if(this.canvas.confirmKey != 0) {
               this.running = true;
               this.canvas.confirmKey = 0;
            }

            this.canvas.repaint();
         }

         ++this.frameTimer;
         if(this.frameTimer > DrawUtil.randomInt(10, 20)) {
            this.bubblesActive = true;
            this.bubbleSpeed[this.bubbleIndex] = DrawUtil.randomInt(1, 2);
            this.bubbleVy[this.bubbleIndex] = DrawUtil.randomInt(2, 3);
            this.bubbleStartX[this.bubbleIndex] = DrawUtil.randomInt(0, 176);
            this.bubbleImageIndex[this.bubbleIndex] = DrawUtil.randomInt(0, 3);
            this.bubbleDirection[this.bubbleIndex] = DrawUtil.randomInt(0, 2);
            this.bubbleMaxX[this.bubbleIndex] = DrawUtil.randomInt(10, 50);
            this.bubbleMaxLeft[this.bubbleIndex] = DrawUtil.randomInt(10, 50);
            this.bubbleImages[this.bubbleIndex] = this.stageImages[this.stageIndex][this.bubbleImageIndex[this.bubbleIndex]];
            ++this.bubbleIndex;
            this.frameTimer = 0;
            if(this.bubbleIndex > 9) {
               this.bubbleIndex = 0;
            }
         }

         if(this.subStage == 1) {
            if(this.charIndex >= this.questionLineChars[this.stageIndex][this.orderIndex[this.questionIndex]].length) {
               ++this.animationCounter;
            }

            if(this.canvas.dirY != 0) {
               this.choiceIndex += this.canvas.dirY;
               this.canvas.dirY = 0;
            }

            if(this.choiceIndex > 2) {
               this.choiceIndex = 0;
            }

            if(this.choiceIndex < 0) {
               this.choiceIndex = 2;
            }

            if(this.canvas.actionKey != 0 && !this.answered && this.charIndex >= this.questionLineChars[this.stageIndex][this.orderIndex[this.questionIndex]].length) {
               this.canvas.actionKey = 0;
               this.answered = true;
            }

            if(this.wipeFrame >= 12 && this.questionIndex < 9) {
               this.wipeFrame = 0;
               this.charIndex = 0;
               this.stageScore += this.canvas.bestAnswerScore - this.choiceOrder[this.questionIndex][this.choiceIndex] * 2;
               ++this.questionIndex;
               this.answered = false;
            } else if(this.wipeFrame > 23) {
               this.wipeFrame = 0;
               this.charIndex = 0;
               this.stageScore += this.canvas.bestAnswerScore - this.choiceOrder[this.questionIndex][this.choiceIndex] * 2;
               this.totalScore += this.stageScore;
               ++this.questionIndex;
               this.answered = false;
            }
         }
      }

      if(this.phase == 2) {
         if(this.totalScore > 140) {
            ++this.frameTimer;
            if(this.frameTimer > DrawUtil.randomInt(10, 20)) {
               this.bubblesActive = true;
               this.bubbleSpeed[this.bubbleIndex] = DrawUtil.randomInt(1, 2);
               this.bubbleVy[this.bubbleIndex] = DrawUtil.randomInt(2, 3);
               this.bubbleStartX[this.bubbleIndex] = DrawUtil.randomInt(0, 176);
               this.bubbleImageIndex[this.bubbleIndex] = DrawUtil.randomInt(0, 2);
               this.bubbleDirection[this.bubbleIndex] = DrawUtil.randomInt(0, 2);
               this.bubbleMaxX[this.bubbleIndex] = DrawUtil.randomInt(10, 50);
               this.bubbleMaxLeft[this.bubbleIndex] = DrawUtil.randomInt(10, 50);
               this.bubbleImages[this.bubbleIndex] = this.endingImages[this.bubbleImageIndex[this.bubbleIndex]];
               ++this.bubbleIndex;
               this.frameTimer = 0;
               if(this.bubbleIndex > 9) {
                  this.bubbleIndex = 0;
               }
            }
         }

         ++this.animationCounter;
         if(this.lineDoneCounter > 15) {
            // The ending leaves as game over does, below: music off, the score ranked, the menu.
            this.phase = 3;
         }
      }

      if(this.phase == 3) {
         this.midiPlayer.stop();
         if(this.loadedFromSave) {
            this.scoreBoard.updateScore(this.totalScore, this.playerName);
         } else {
            this.scoreBoard.insertScore(this.totalScore, this.playerName);
         }

         this.dispose();
         this.canvas.firstRun = true;
         this.canvas.actionKey = 0;
         this.canvas.switchScreen((byte)1);
      }

   }

   final void draw(Graphics ctx) {
      int rw = 0;
      int cl = 0;
      int i = 0;
      ctx.setColor(255, 255, 255);
      ctx.fillRect(0, 0, 128, 128);
      if(this.loadingDone) {
         this.loadStep = 0;
         this.drawMode = 1;
      } else {
         this.drawMode = 0;
         this.loadPendingImages();
         ++this.loadStep;
      }

      switch(this.drawMode) {
      case 0:
         ctx.setColor(0, 0, 0);
         ctx.fillRect(0, 0, 128, 160);
         ctx.setColor(95, 230, 35);
         ctx.fillRect(14, 60, (this.loadStep > 10?10:this.loadStep) * 10, 2);
         ctx.setColor(36, 118, 0);
         ctx.drawRect(14, 59, 100, 3);
         ctx.drawString("\u6e38\u620f\u8bfb\u53d6\u4e2d,\u8bf7\u7a0d\u5019", 64, 40, Graphics.TOP | Graphics.HCENTER);
         return;
      case 1:
         if(this.phase == 0) {
            this.row = 0;
            this.column = 0;
            ctx.setColor(150, 156, 235);
            ctx.fillRect(0, 0, 128, 160);

            for(i = 0; i < 45; ++i) {
               if(i % 9 == 0 && i != 0) {
                  ++this.row;
                  this.column = 0;
               }

               ++this.column;
               ctx.setColor(5, 129, 11);
               ctx.drawString(String.valueOf(this.keyChars[i]), 13 * this.column - 5, this.row * 15 + 2, 0);
            }

            ctx.drawRect(4, 2, 120, 89);
            ctx.drawRect(4, 100, 120, 20);
            if(this.cursorIndex < 51) {
               ctx.drawRect(6 + this.cursorIndex % 9 * 13, this.cursorIndex / 9 * 15 + 2, 12, 12);
            }

            if(this.cursorIndex >= 51) {
               ctx.drawRect((this.cursorIndex - 51) * 40 + 7, 76, 31, 14);
            }

            ctx.drawString("\u540e\u9000", 10, 76, 0);
            ctx.drawString("\u7a7a\u683c", 50, 76, 0);
            ctx.drawString("\u786e\u5b9a", 90, 76, 0);
            ctx.drawString("\u8f93\u5165\u540d\u5b57\uff1a", 15, 103, 0);
            ctx.drawString(new String(this.nameInput), 75, 103, 0);
         }

         if(this.phase == 1) {
            ctx.drawImage(this.groundImages[this.stageIndex], 0, 0, 0);
            if(this.subStage != 0) {
               switch(this.stageIndex) {
               case 0:
                  ctx.drawImage(this.clothImages[this.stageIndex], 3, 28, 0);
                  break;
               case 1:
                  ctx.drawImage(this.clothImages[this.stageIndex], 4, 26, 0);
                  break;
               case 2:
                  ctx.drawImage(this.clothImages[this.stageIndex], 0, 27, 0);
                  break;
               case 3:
                  ctx.drawImage(this.clothImages[this.stageIndex], 8, 28, 0);
               }

               ctx.drawImage(this.headImage, 6, 3, 0);
            }

            switch(this.subStage) {
            case 0:
               ++this.tickCounter;
               if(this.tickCounter > 1 && this.running && this.lineDoneCounter < 16) {
                  this.tickCounter = 0;
                  if(this.charIndex / 9 > 1) {
                     this.scrollLine = this.charIndex / 9 - 1;
                  }

                  ++this.charIndex;
                  if(this.charIndex > this.narrationChars[this.stageIndex].length) {
                     this.charIndex = this.narrationChars[this.stageIndex].length;
                     ++this.lineDoneCounter;
                  }
               }

               if((this.lineDoneCounter > 15 || this.canvas.actionKey != 0) && this.running) {
                  this.canvas.actionKey = 0;
                  this.flashing = true;
                  this.lineDoneCounter = 16;
                  ++this.fadeCounter;
               }

               switch(this.stageIndex) {
               case 0:
                  ctx.setColor(0, 0, 0);
                  break;
               case 1:
                  ctx.setColor(28, 40, 113);
                  break;
               case 2:
                  ctx.setColor(255, 255, 255);
                  break;
               case 3:
                  ctx.setColor(46, 2, 135);
               }

               for(i = this.scrollLine * 9; i < this.charIndex; ++i) {
                  ctx.drawString(String.valueOf(this.narrationChars[this.stageIndex][i]), 8 + i % 9 * 13, 90 + i / 9 * 16 - this.scrollLine * 16, 0);
               }

               ctx.setColor(255, 255, 255);
               if(this.flashing) {
                  for(rw = 0; rw < 10; ++rw) {
                     for(cl = 0; cl < 11; ++cl) {
                        ctx.fillRect(rw * 20, cl * 20, this.fadeCounter * 2, this.fadeCounter * 2);
                        if(this.fadeCounter > 10) {
                           this.flashing = false;
                        }
                     }
                  }
               }

               if(this.fadeCounter > 10) {
                  ctx.fillRect(0, 0, 128, 128);
                  if(this.fadeCounter > 15) {
                     this.flashing = true;
                     this.fadeCounter = 0;
                     this.charIndex = 0;
                     this.lineDoneCounter = 0;
                     ++this.subStage;
                     this.shuffleOrders();
                  }
               }
               break;
            case 1:
               if(this.fadeCounter < 20) {
                  ++this.fadeCounter;
               }

               ctx.setColor(255, 255, 255);
               if(this.flashing && this.running) {
                  for(rw = 0; rw < 10; ++rw) {
                     for(cl = 0; cl < 11; ++cl) {
                        ctx.fillRect(rw * 20 + this.fadeCounter * 2, cl * 20 + this.fadeCounter * 2, 20 - this.fadeCounter * 2, 20 - this.fadeCounter * 2);
                        if(this.fadeCounter > 10) {
                           this.flashing = false;
                        }
                     }
                  }
               }

               if(this.fadeCounter > 10) {
                  ++this.tickCounter;
               }

               if(this.tickCounter > 0 && this.running) {
                  this.tickCounter = 0;
                  ++this.charIndex;
               }

               if(this.charIndex > this.questionLineChars[this.stageIndex][this.orderIndex[this.questionIndex]].length) {
                  this.charIndex = this.questionLineChars[this.stageIndex][this.orderIndex[this.questionIndex]].length;
               }

               switch(this.stageIndex) {
               case 0:
                  ctx.setColor(0, 0, 0);
                  break;
               case 1:
                  ctx.setColor(28, 40, 113);
                  break;
               case 2:
                  ctx.setColor(255, 255, 255);
                  break;
               case 3:
                  ctx.setColor(46, 2, 135);
               }

               for(i = 0; i < this.charIndex; ++i) {
                  if(!this.answered) {
                     ctx.drawString(String.valueOf(this.questionLineChars[this.stageIndex][this.orderIndex[this.questionIndex]][i]), 48 + i % 6 * 13, 5 + i / 6 * 16, 0);
                  }
               }

               if(this.charIndex >= this.questionLineChars[this.stageIndex][this.orderIndex[this.questionIndex]].length && !this.answered) {
                  switch(this.stageIndex) {
                  case 0:
                     for(i = 0; i < 3; ++i) {
                        ctx.drawString(this.choicesA[this.orderIndex[this.questionIndex]][this.choiceOrder[this.questionIndex][i]], 24, 85 + 13 * i, 0);
                     }
                     break;
                  case 1:
                     for(i = 0; i < 3; ++i) {
                        ctx.drawString(this.choicesB[this.orderIndex[this.questionIndex]][this.choiceOrder[this.questionIndex][i]], 24, 85 + 13 * i, 0);
                     }
                     break;
                  case 2:
                     for(i = 0; i < 3; ++i) {
                        ctx.drawString(this.choicesC[this.orderIndex[this.questionIndex]][this.choiceOrder[this.questionIndex][i]], 24, 85 + 13 * i, 0);
                     }
                     break;
                  case 3:
                     for(i = 0; i < 3; ++i) {
                        ctx.drawString(this.choicesD[this.orderIndex[this.questionIndex]][this.choiceOrder[this.questionIndex][i]], 24, 85 + 13 * i, 0);
                     }
                  }

                  if(this.animationCounter < 3) {
                     this.clipRegion.set(0, 0, this.panImages[this.stageIndex].getWidth(), this.panImages[this.stageIndex].getHeight() / 3);
                  }

                  if(this.animationCounter >= 3 && this.animationCounter < 6) {
                     this.clipRegion.set(0, this.panImages[this.stageIndex].getHeight() / 3, this.panImages[this.stageIndex].getWidth(), this.panImages[this.stageIndex].getHeight() / 3);
                  }

                  if(this.animationCounter > 6 && this.animationCounter < 9) {
                     this.clipRegion.set(0, this.panImages[this.stageIndex].getHeight() * 2 / 3, this.panImages[this.stageIndex].getWidth(), this.panImages[this.stageIndex].getHeight() / 3);
                  }

                  if(this.animationCounter >= 9) {
                     this.clipRegion.set(0, 0, this.panImages[this.stageIndex].getWidth(), this.panImages[this.stageIndex].getHeight() / 3);
                     this.animationCounter = 0;
                  }
               }

               DrawUtil.drawClipped(ctx, this.panImages[this.stageIndex], this.clipRegion, 4, 85 + this.choiceIndex * 13);
               ctx.drawString("A.", 8, 85, 0);
               ctx.drawString("B.", 8, 98, 0);
               ctx.drawString("C.", 8, 111, 0);
               if(this.answered && this.running) {
                  ctx.setColor(255, 255, 255);
                  ++this.wipeFrame;
                  if(this.questionIndex >= 9) {
                     if(this.wipeFrame < 10) {
                        ctx.fillRect(0, 104 - this.wipeFrame * 12, 128, this.wipeFrame * 24);
                        ctx.fillRect(88 - this.wipeFrame * 9, 0, this.wipeFrame * 18, 160);
                     }

                     if(this.wipeFrame >= 10 && this.wipeFrame <= 15) {
                        ctx.fillRect(0, 0, 128, 160);
                     }

                     if(this.wipeFrame > 15 && this.wipeFrame < 25) {
                        ctx.fillRect(0, (this.wipeFrame - 16) * 12, 128, 128 - (this.wipeFrame - 16) * 24 + 32);
                        ctx.fillRect((this.wipeFrame - 16) * 9, 0, 128 - (this.wipeFrame - 16) * 18, 160);
                     }
                  } else {
                     if(this.wipeFrame < 5) {
                        for(i = 0; i < 21; ++i) {
                           ctx.fillRect(0, i * 10, 128, this.wipeFrame * 2);
                        }
                     }

                     if(this.wipeFrame >= 5 && this.wipeFrame <= 8) {
                        ctx.fillRect(0, 0, 128, 160);
                     }

                     if(this.wipeFrame > 8 && this.wipeFrame < 13) {
                        for(i = 0; i < 21; ++i) {
                           ctx.fillRect(0, i * 10 + this.wipeFrame - 9, 128, 19 - this.wipeFrame);
                        }
                     }
                  }
               }

               if(this.questionIndex >= 10 && this.running) {
                  ++this.subStage;
                  this.questionIndex = 0;
                  this.charIndex = 0;
                  this.fadeCounter = 0;
                  this.wipeFrame = 0;
                  this.scrollLine = 0;
                  this.lineDoneCounter = 0;
               }
               break;
            case 2:
               if(this.stageScore > 32) {
                  this.diaryChoice = 1;
               } else {
                  this.diaryChoice = 2;
               }

               ++this.tickCounter;
               switch(this.stageIndex) {
               case 0:
                  ctx.setColor(0, 0, 0);
                  break;
               case 1:
                  ctx.setColor(28, 40, 113);
                  break;
               case 2:
                  ctx.setColor(255, 255, 255);
                  break;
               case 3:
                  ctx.setColor(46, 2, 135);
               }

               if(this.tickCounter > 1 && this.running) {
                  this.tickCounter = 0;
                  if(this.charIndex / 9 > 1) {
                     this.scrollLine = this.charIndex / 9 - 1;
                  }

                  ++this.charIndex;
                  if(this.charIndex > this.diaryChars[this.stageIndex][this.diaryChoice - 1].length) {
                     this.charIndex = this.diaryChars[this.stageIndex][this.diaryChoice - 1].length;
                     ++this.lineDoneCounter;
                  }
               }

               if(this.lineDoneCounter > 15 && this.running) {
                  this.flashing = true;
                  ++this.fadeCounter;
               }

               for(i = this.scrollLine * 9; i < this.charIndex; ++i) {
                  ctx.drawString(String.valueOf(this.diaryChars[this.stageIndex][this.diaryChoice - 1][i]), 8 + i % 9 * 13, 90 + i / 9 * 16 - this.scrollLine * 16, 0);
               }

               ctx.setColor(255, 255, 255);
               this.flashing = this.running;
               if(this.flashing) {
                  if(this.fadeCounter < 10) {
                     ctx.fillRect(0, 104 - this.fadeCounter * 12, 128, this.fadeCounter * 24);
                     ctx.fillRect(88 - this.fadeCounter * 9, 0, this.fadeCounter * 18, 160);
                  }

                  if(this.fadeCounter >= 10 && this.fadeCounter <= 15) {
                     ctx.fillRect(0, 0, 128, 160);
                  }

                  if(this.fadeCounter > 15) {
                     for(i = 0; i < 10; ++i) {
                        this.bubbleImages[i] = null;
                     }

                     ++this.stageIndex;
                     if(this.stageIndex > 3) {
                        this.phase = 2;
                        this.lineDoneCounter = 0;
                        this.scrollLine = 0;
                        this.fadeCounter = 0;
                        this.wipeFrame = 0;
                        this.charIndex = 0;
                     } else {
                        this.loadStageImages(this.stageIndex);
                        this.subStage = 0;
                        this.lineDoneCounter = 0;
                        this.scrollLine = 0;
                        this.animationCounter = 0;
                        this.fadeCounter = 0;
                        this.wipeFrame = 0;
                        this.stageScore = 0;
                        this.charIndex = 0;
                        this.flashing = false;
                     }

                     if(this.diaryChoice == 2) {
                        this.phase = 3;
                        this.diaryChoice = 0;
                     }
                  }
               }
               break;
            default:
            }

            if(!this.running) {
               this.midiPlayer.stop();
               ctx.setColor(0, 255, 255);
               ctx.fillRect(0, 38, 128, 18);
               ctx.setColor(255, 0, 0);
               ctx.drawString("\u8fd4\u56de\u4e3b\u754c\u9762\uff1f\u662f/\u5426", 64, 40, Graphics.TOP | Graphics.HCENTER);
            }

            if(this.bubblesActive && this.running) {
               for(i = 0; i < 10; ++i) {
                  if(this.bubbleImages[i] != null) {
                     if(this.stageIndex < 2) {
                        ctx.drawImage(this.bubbleImages[i], this.bubbleStartX[i] + this.bubbleOffsetX[i], this.bubbleY[i], 0);
                     } else {
                        ctx.drawImage(this.bubbleImages[i], this.bubbleStartX[i] + this.bubbleOffsetX[i], 128 - this.bubbleY[i], 0);
                     }

                     this.bubbleY[i] += this.bubbleVy[i];
                     if(this.bubbleDirection[i] == 0) {
                        this.bubbleOffsetX[i] += this.bubbleSpeed[i];
                     }

                     if(this.bubbleDirection[i] == 1) {
                        this.bubbleOffsetX[i] -= this.bubbleSpeed[i];
                     }

                     if(this.bubbleOffsetX[i] > this.bubbleMaxX[i]) {
                        this.bubbleDirection[i] = 1;
                     } else if(this.bubbleOffsetX[i] < -this.bubbleMaxLeft[i]) {
                        this.bubbleDirection[i] = 0;
                     }
                  }

                  if(this.bubbleY[i] > 220) {
                     this.bubbleImages[i] = null;
                     this.bubbleY[i] = 0;
                     this.bubbleOffsetX[i] = 0;
                  }
               }
            }
         }

         if(this.phase == 2) {
            if(this.totalScore < 150) {
               if(this.charIndex < this.endingChars[1].length / 2) {
                  ctx.drawImage(this.loseImages[0], 0, 0, 0);
               }

               if(this.charIndex >= this.endingChars[1].length / 2 && this.charIndex < this.endingChars[1].length) {
                  ctx.drawImage(this.loseImages[1], 0, 0, 0);
               }

               if(this.charIndex >= this.endingChars[1].length) {
                  ctx.setColor(0, 0, 0);
                  ctx.fillRect(0, 0, 128, 160);
               }

               if(this.animationCounter < 3) {
                  ctx.drawImage(this.rainImages[0], 0, 0, 0);
               }

               if(this.animationCounter >= 3 && this.animationCounter < 6) {
                  ctx.drawImage(this.rainImages[1], 0, 0, 0);
               }

               if(this.animationCounter > 6) {
                  ctx.drawImage(this.rainImages[0], 0, 0, 0);
                  this.animationCounter = 0;
               }

               ++this.tickCounter;
               if(this.tickCounter > 1) {
                  this.tickCounter = 0;
                  if(this.charIndex / 9 > 1) {
                     this.scrollLine = this.charIndex / 9 - 1;
                  }

                  ++this.charIndex;
                  if(this.charIndex > this.endingChars[1].length) {
                     this.charIndex = this.endingChars[1].length;
                     ++this.lineDoneCounter;
                  }
               }

               ctx.setColor(6, 105, 178);

               for(i = this.scrollLine * 9; i < this.charIndex; ++i) {
                  ctx.drawString(String.valueOf(this.endingChars[1][i]), 8 + i % 9 * 13, 15 + i / 9 * 16 - this.scrollLine * 16, 0);
               }
            } else {
               ctx.drawImage(this.winImage, 0, 0, 0);
               ++this.tickCounter;
               if(this.tickCounter > 1) {
                  this.tickCounter = 0;
                  if(this.charIndex / 9 > 1) {
                     this.scrollLine = this.charIndex / 9 - 1;
                  }

                  ++this.charIndex;
                  if(this.charIndex > this.endingChars[0].length) {
                     this.charIndex = this.endingChars[0].length;
                     ++this.lineDoneCounter;
                  }
               }

               ctx.setColor(0, 75, 24);

               for(i = this.scrollLine * 9; i < this.charIndex; ++i) {
                  ctx.drawString(String.valueOf(this.endingChars[0][i]), 8 + i % 9 * 13, 15 + i / 9 * 16 - this.scrollLine * 16, 0);
               }

               for(i = 0; i < 10; ++i) {
                  if(this.bubbleImages[i] != null) {
                     ctx.drawImage(this.bubbleImages[i], this.bubbleStartX[i] + this.bubbleOffsetX[i], 128 - this.bubbleY[i], 0);
                     this.bubbleY[i] += this.bubbleVy[i];
                     if(this.bubbleDirection[i] == 0) {
                        this.bubbleOffsetX[i] += this.bubbleSpeed[i];
                     }

                     if(this.bubbleDirection[i] == 1) {
                        this.bubbleOffsetX[i] -= this.bubbleSpeed[i];
                     }

                     if(this.bubbleOffsetX[i] > this.bubbleMaxX[i]) {
                        this.bubbleDirection[i] = 1;
                     } else if(this.bubbleOffsetX[i] < -this.bubbleMaxLeft[i]) {
                        this.bubbleDirection[i] = 0;
                     }
                  }

                  if(this.bubbleY[i] > 220) {
                     this.bubbleImages[i] = null;
                     this.bubbleY[i] = 0;
                     this.bubbleOffsetX[i] = 0;
                  }
               }
            }
         }
         break;
      default:
      }

   }
}
