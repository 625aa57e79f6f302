package lynx.stock.chat.vm.profile;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.fenterex.core.domain.users.UserDirectory;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.RosterStore;

/**
 * Injects four repository and service fields into a ContactProfileViewModel and does not inject
 * Resources.
 */
public final class DaysOnKikViewModel_MembersInjector implements MembersInjector {
	
	@Override public final void injectMembers(final Object o) {
		// A wrong type throws ClassCastException, while null passes the cast and is rejected
		// below.
		final ContactProfileViewModel instance = (ContactProfileViewModel) o;
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.profileRepository = repositoryProvider.get();
		// blockProvider holds the ExperimentManager provider.
		instance.experiments = blockProvider.get();
		// reportProvider holds the RosterStore provider.
		instance.roster = reportProvider.get();
		instance.userDirectory = userProvider.get();
	}
	
	/**
	 * Parameter order must match create: repository, experiments, roster, then user directory.
	 */
	private DaysOnKikViewModel_MembersInjector(final Provider<IContactProfileRepository> repositoryProvider,
										   final Provider<ExperimentManager> blockServiceProvider,
										   final Provider<RosterStore> reportServiceProvider,
										   final Provider<UserDirectory> userDirectoryProvider) {
		// Asserts run only when assertions are enabled; otherwise null providers are stored.
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert blockServiceProvider != null;
		this.blockProvider = blockServiceProvider;
		assert reportServiceProvider != null;
		this.reportProvider = reportServiceProvider;
		assert userDirectoryProvider != null;
		this.userProvider = userDirectoryProvider;
	}
	
	private final Provider<IContactProfileRepository> repositoryProvider;
	private final Provider<ExperimentManager> blockProvider;
	private final Provider<RosterStore> reportProvider;
	private final Provider<UserDirectory> userProvider;
	
	public static MembersInjector<ContactProfileViewModel> create(final Provider<IContactProfileRepository> provider,
																  final Provider<ExperimentManager> provider2,
																  final Provider<RosterStore> provider3,
																  final Provider<UserDirectory> provider4) {
		return new DaysOnKikViewModel_MembersInjector(provider, provider2, provider3, provider4);
	}
}
